package com.zenrafen.sticks;

/** One stick's reading, a row of lingqianSimple or lingqianTraditional. */
final class LingqianResult {
	String lingqian;
	String jixiong;
	String diangu;
	String gongwei;
	String shiyue;
	String qianyu;
	String jieqian;
	String jiazhai;
	String gushi;
}
