// Stand-in for FML's class cpw.mods.fml.common.eventhandler.Event: something posted on a bus, which may be cancelled or given a result.
package cpw.mods.fml.common.eventhandler;

public class Event
{
    private boolean canceled;
    private Result result = Result.DEFAULT;

    public boolean isCancelable()
    {
        return getClass().isAnnotationPresent(Cancelable.class);
    }

    public boolean isCanceled()
    {
        return canceled;
    }

    public void setCanceled(boolean cancel)
    {
        if (!isCancelable())
        {
            throw new IllegalArgumentException("Attempted to cancel an uncancelable event");
        }
        this.canceled = cancel;
    }

    public Result getResult()
    {
        return result;
    }

    public void setResult(Result result)
    {
        this.result = result;
    }

    public static enum Result
    {
        DENY, DEFAULT, ALLOW;
    }
}
