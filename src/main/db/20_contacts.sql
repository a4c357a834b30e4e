-- Contacts copied from the phone on the first start (DatabaseManager.importContacts); empty until then.
CREATE TABLE contacts (name TEXT, phone TEXT);
