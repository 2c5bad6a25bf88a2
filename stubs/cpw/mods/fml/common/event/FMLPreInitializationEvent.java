// Stand-in for FML's class cpw.mods.fml.common.event.FMLPreInitializationEvent: pre-init, with the mod's config file.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent
{
    private final File configFile;

    public FMLPreInitializationEvent(File configDirectory, String modId)
    {
        this.configFile = new File(configDirectory, modId + ".cfg");
    }

    public File getSuggestedConfigurationFile()
    {
        return configFile;
    }
}
