package cn.brirovia.model;

/**
 * Holds one speciallist row. ReplyManager fills id, number, name and comment from columns 0 to 3
 * in that order.
 */
public class ReplyEntry
{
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

  public void setComment(String paramString)
  {
    this.comment = paramString;
  }

  public void setId(int paramInt)
  {
    this.id = paramInt;
  }

  public void setName(String paramString)
  {
    this.name = paramString;
  }

  public void setNumber(String paramString)
  {
    this.number = paramString;
  }
}
