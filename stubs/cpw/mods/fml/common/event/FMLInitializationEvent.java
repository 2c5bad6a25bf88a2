// Stand-in for FML's class cpw.mods.fml.common.event.FMLInitializationEvent: the init step.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent
{
}
