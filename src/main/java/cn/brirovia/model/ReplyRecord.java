package cn.brirovia.model;

/**
 * Holds one replyrecord row: the number replied to, the name shown and the time as
 * yyyy/MM/dd HH:mm.
 */
public class ReplyRecord {
    private String number;
    private String name;
    /**
     * Kept as the formatted text, not a timestamp, so the record list can show it as stored.
     */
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

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
