-- Dreams: jiemeng* (id, sort = position in dd_categories + 1, keyword, desc); pinyin* (id = dream id, alpha = pinyin + keyword).
CREATE TABLE jiemengSimple (id INTEGER PRIMARY KEY, sort INTEGER, keyword TEXT, "desc" TEXT);
CREATE TABLE jiemengTraditional (id INTEGER PRIMARY KEY, sort INTEGER, keyword TEXT, "desc" TEXT);
CREATE TABLE pinyinSimple (id INTEGER, alpha TEXT);
CREATE TABLE pinyinTraditional (id INTEGER, alpha TEXT);

INSERT INTO jiemengSimple VALUES
(1, 1, '老师', '梦见老师，近期有贵人指点，学业进步。'),
(2, 1, '婴儿', '梦见婴儿，有新的开始，家中添喜。'),
(3, 2, '老虎', '梦见老虎，事业有权威，但需防小人。'),
(4, 2, '蛇', '梦见蛇，预示将有意外之财。'),
(5, 3, '花', '梦见花开，感情顺利，心情愉快。'),
(6, 3, '树', '梦见大树，身体健康，家运兴旺。'),
(7, 4, '钱', '梦见捡钱，提醒节省开支，谨防破财。'),
(8, 4, '鞋', '梦见新鞋，将有远行，旅途平安。'),
(9, 5, '下雨', '梦见下雨，烦恼消散，好运将来。'),
(10, 5, '月亮', '梦见月亮，家庭和睦，心愿可成。'),
(11, 6, '神仙', '梦见神仙，逢凶化吉，万事如意。'),
(12, 6, '鬼', '梦见鬼，心中不安，宜多休息。');

INSERT INTO jiemengTraditional VALUES
(1, 1, '老師', '夢見老師，近期有貴人指點，學業進步。'),
(2, 1, '嬰兒', '夢見嬰兒，有新的開始，家中添喜。'),
(3, 2, '老虎', '夢見老虎，事業有權威，但需防小人。'),
(4, 2, '蛇', '夢見蛇，預示將有意外之財。'),
(5, 3, '花', '夢見花開，感情順利，心情愉快。'),
(6, 3, '樹', '夢見大樹，身體健康，家運興旺。'),
(7, 4, '錢', '夢見撿錢，提醒節省開支，謹防破財。'),
(8, 4, '鞋', '夢見新鞋，將有遠行，旅途平安。'),
(9, 5, '下雨', '夢見下雨，煩惱消散，好運將來。'),
(10, 5, '月亮', '夢見月亮，家庭和睦，心願可成。'),
(11, 6, '神仙', '夢見神仙，逢凶化吉，萬事如意。'),
(12, 6, '鬼', '夢見鬼，心中不安，宜多休息。');

INSERT INTO pinyinSimple VALUES
(1, 'laoshi老师'), (2, 'yinger婴儿'), (3, 'laohu老虎'), (4, 'she蛇'), (5, 'hua花'), (6, 'shu树'),
(7, 'qian钱'), (8, 'xie鞋'), (9, 'xiayu下雨'), (10, 'yueliang月亮'), (11, 'shenxian神仙'), (12, 'gui鬼');

INSERT INTO pinyinTraditional VALUES
(1, 'laoshi老師'), (2, 'yinger嬰兒'), (3, 'laohu老虎'), (4, 'she蛇'), (5, 'hua花'), (6, 'shu樹'),
(7, 'qian錢'), (8, 'xie鞋'), (9, 'xiayu下雨'), (10, 'yueliang月亮'), (11, 'shenxian神仙'), (12, 'gui鬼');
