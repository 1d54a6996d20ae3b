/*
 * Holds one comment on a topic as five strings: name, content, contact, position and time. The
 * constructor sets all five, and setters can change each one.
 */
package com.fenrelin.nicegifs.databeans;

public class TopicCommentInfo {
   String CName;
   String CContent;
   String CContact;
   String CPosition;
   String CTime;
   /**
    * Parameters map in order to CName, CContent, CContact, CPosition and CTime; no value is
    * checked, so nulls are stored as given.
    */
   public TopicCommentInfo(String n,String con,String co,String p,String t){
	   CName = n;
	   CContent = con;
	   CContact = co;
	   CPosition = p;
	   CTime = t;
   }
public String getCContact() {
	return CContact;
}
public String getCContent() {
	return CContent;
}
public String getCName() {
	return CName;
}
public String getCPosition() {
	return CPosition;
}
public String getCTime() {
	return CTime;
}
public void setCContact(String contact) {
	CContact = contact;
}
public void setCContent(String content) {
	CContent = content;
}
public void setCName(String name) {
	CName = name;
}
public void setCPosition(String position) {
	CPosition = position;
}
public void setCTime(String time) {
	CTime = time;
}
}
