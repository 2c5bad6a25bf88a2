// Stand-in for FML's class cpw.mods.fml.common.eventhandler.EventBus: calls each registered @SubscribeEvent method that takes the posted event.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
    private final List<Object[]> listeners = new ArrayList<Object[]>();

    public void register(Object target)
    {
        for (Method method : target.getClass().getMethods())
        {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1)
            {
                listeners.add(new Object[] {target, method});
            }
        }
    }

    /** Delivers the event in registration order; a cancelled event reaches no later listener. Returns whether it was cancelled. */
    public boolean post(Event event)
    {
        for (Object[] listener : new ArrayList<Object[]>(listeners))
        {
            Method method = (Method)listener[1];
            if (event.isCanceled() || !method.getParameterTypes()[0].isInstance(event))
            {
                continue;
            }
            try
            {
                method.invoke(listener[0], event);
            }
            catch (InvocationTargetException e)
            {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException)e.getCause() : new RuntimeException(e.getCause());
            }
            catch (IllegalAccessException e)
            {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}
