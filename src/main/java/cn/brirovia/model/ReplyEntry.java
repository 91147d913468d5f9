/*
 * Plain holder for one speciallist row: its _id plus the number, name and reply comment that
 * ReplyManager stores and SpecialReplyAdapter shows.
 */
package cn.brirovia.model;

public class ReplyEntry
{
  /**
   * Set from the _id column. ReplyManager.updateReply uses it to pick the row.
   */
  private int id;
  private String number;
  private String comment;
  private String name;

  public String getComment()
  {
    return this.comment;
  }

  public int getId()
  {
    return this.id;
  }

  public String getName()
  {
    return this.name;
  }

  public String getNumber()
  {
    return this.number;
  }

  public void setComment(String comment)
  {
    this.comment = comment;
  }

  public void setId(int id)
  {
    this.id = id;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setNumber(String number)
  {
    this.number = number;
  }
}
