// Stand-in for the host's interface net.minecraft.entity.ai.attributes.IAttribute: a named mob attribute.
package net.minecraft.entity.ai.attributes;

public interface IAttribute
{
    String func_111108_a();
}
