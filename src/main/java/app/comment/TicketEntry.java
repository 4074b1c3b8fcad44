/*
 * Plain mutable ticket record; timestamp starts at 0 and other fields start null.
 */
package app.comment;

public class TicketEntry
{
    public String subject;
    public long timestamp = 0;
    public LongMapHolder requester;
    public Comment latestComment;
}
