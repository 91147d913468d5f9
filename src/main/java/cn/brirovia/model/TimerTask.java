package cn.brirovia.model;

/**
 * Holds one timertask row. time holds the date as yyyy/MM/dd and hour the clock as HH:mm.
 * TimerTaskAdapter joins the two with a space to parse them.
 */
public class TimerTask {
    private int id;
    private String number;
    private String time;
    private String comment;
    private String hour;
    private String name;

    public String getComment() {
        return this.comment;
    }

    public String getHour() {
        return this.hour;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getNumber() {
        return this.number;
    }

    public String getTime() {
        return this.time;
    }

    public void setComment(String paramString) {
        this.comment = paramString;
    }

    public void setId(int paramInt) {
        this.id = paramInt;
    }

    public void setHour(String paramString) {
        this.hour = paramString;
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
