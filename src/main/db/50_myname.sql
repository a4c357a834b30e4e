-- The expert form saved by ExpertConfirmActivity (one row, overwritten by its UPDATE) and read
-- back by ExpertActivity.loadMyName by position, so the columns follow the form's order.
CREATE TABLE myname (business TEXT, sex TEXT, name_num TEXT, birth TEXT, father_name TEXT,
	mother_name TEXT, last_name TEXT, avoid_word TEXT, other_request TEXT, contact_name TEXT,
	phone TEXT, email TEXT, qq TEXT);
INSERT INTO myname VALUES ('', '', '', '', '', '', '', '', '', '', '', '', '');
