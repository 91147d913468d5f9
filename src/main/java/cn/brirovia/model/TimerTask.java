/*
 * Plain holder for one timertask row, filled by TimerTaskManager and shown by TimerTaskAdapter.
 */
package cn.brirovia.model;

public class TimerTask {
    private int id;
    private String number;
    /**
     * Date part of the schedule. TimerTaskAdapter appends a space and the hour and parses the
     * result with the pattern "yyyy/MM/dd HH:mm", so this value must match "yyyy/MM/dd".
     */
    private String time;
    private String comment;
    /**
     * Clock part of the schedule in "HH:mm" form, such as "08:30".
     */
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

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setHour(String hour) {
        this.hour = hour;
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
