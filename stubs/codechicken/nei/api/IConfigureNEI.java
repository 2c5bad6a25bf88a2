// Stand-in for NEI's interface codechicken.nei.api.IConfigureNEI: a mod's NEI setup, loaded by NEI.
package codechicken.nei.api;

public interface IConfigureNEI
{
    void loadConfig();

    String getName();

    String getVersion();
}
