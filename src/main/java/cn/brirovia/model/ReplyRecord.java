package cn.brirovia.model;

/**
 * Holds one replyrecord row: the number replied to, the name shown and the time as
 * yyyy/MM/dd HH:mm.
 */
public class ReplyRecord {
    private String number;
    private String name;
    private String time;

    public String getName() {
        return this.name;
    }

    public String getNumber() {
        return this.number;
    }

    public String getTime() {
        return this.time;
    }

    public void setName(String paramString) {
        this.name = paramString;
    }

    public void setNumber(String paramString) {
        this.number = paramString;
    }

    public void setTime(String paramString) {
        this.time = paramString;
    }
}
