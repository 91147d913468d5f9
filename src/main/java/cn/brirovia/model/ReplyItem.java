package cn.brirovia.model;

/**
 * Holds one defaultreply row. DefaultReplyDao fills id, comment and ischecked from columns 0 to 2
 * in that order; ischecked is 1 for the reply that is sent.
 */
public class ReplyItem {
    private int id;
    private String comment;
    /**
     * An int, not a boolean: the tests add it up over all rows and expect exactly one row to hold
     * 1.
     */
    private int isChecked;

    public String getComment() {
        return this.comment;
    }

    public int getId() {
        return this.id;
    }

    public int getIsChecked() {
        return this.isChecked;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }
}
