package com.zenrafen;

// car plate input: province character, region letter and the five-character serial.
public final class CarPlateInput implements DivinationInput {
	public String prefix;
	public String region;
	public String serial;

	public CarPlateInput(String prefix, String region, String serial) {
		this.prefix = prefix;
		this.region = region;
		this.serial = serial;
	}
}
