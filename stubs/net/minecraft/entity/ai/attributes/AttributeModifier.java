// Stand-in for the host's class net.minecraft.entity.ai.attributes.AttributeModifier: an amount added to an attribute.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier
{
    public final UUID id;
    public final double amount;
    public final int operation;

    public AttributeModifier(UUID id, String name, double amount, int operation)
    {
        this.id = id;
        this.amount = amount;
        this.operation = operation;
    }
}
