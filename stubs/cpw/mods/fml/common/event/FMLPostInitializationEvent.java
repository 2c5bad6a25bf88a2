// Stand-in for FML's class cpw.mods.fml.common.event.FMLPostInitializationEvent: the post-init step.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent
{
}
