// Stand-in for the host's class net.minecraft.item.ItemStack: item, size, damage, tag and display name.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.IIcon;

public final class ItemStack
{
    public int field_77994_a;
    public NBTTagCompound field_77990_d;
    int itemDamage;
    private Item item;

    public ItemStack(Block block)
    {
        this(block, 1);
    }

    public ItemStack(Block block, int size)
    {
        this(block, size, 0);
    }

    public ItemStack(Block block, int size, int damage)
    {
        this(Item.func_150898_a(block), size, damage);
    }

    public ItemStack(Item item)
    {
        this(item, 1);
    }

    public ItemStack(Item item, int size)
    {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int damage)
    {
        this.item = item;
        this.field_77994_a = size;
        this.itemDamage = damage < 0 ? 0 : damage;
    }

    public static ItemStack func_77949_a(NBTTagCompound tag)
    {
        Item item = Item.func_150899_d(tag.func_74765_d("id"));
        if (item == null)
        {
            return null;
        }
        ItemStack stack = new ItemStack(item, tag.func_74771_c("Count"), tag.func_74765_d("Damage"));
        if (tag.func_74764_b("tag"))
        {
            stack.field_77990_d = (NBTTagCompound)tag.func_74775_l("tag").func_74737_b();
        }
        return stack;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound tag)
    {
        tag.func_74777_a("id", (short)Item.func_150891_b(item));
        tag.func_74774_a("Count", (byte)field_77994_a);
        tag.func_74777_a("Damage", (short)itemDamage);
        if (field_77990_d != null)
        {
            tag.func_74782_a("tag", field_77990_d.func_74737_b());
        }
        return tag;
    }

    public Item func_77973_b()
    {
        return item;
    }

    public int func_77960_j()
    {
        return itemDamage;
    }

    public void func_77964_b(int damage)
    {
        item.setDamage(this, damage);
    }

    public int func_77976_d()
    {
        return item.field_77777_bU;
    }

    public boolean func_77985_e()
    {
        return func_77976_d() > 1 && (item.func_77612_l() <= 0 || itemDamage == 0);
    }

    /** Adds damage; past the item's maximum the stack loses one item. Creative players take none. */
    public void func_77972_a(int amount, EntityLivingBase entity)
    {
        if (entity instanceof EntityPlayer && ((EntityPlayer)entity).field_71075_bZ.field_75098_d || item.func_77612_l() <= 0)
        {
            return;
        }
        // Adds the full amount every time, whereas the game may skip damage by chance for the
        // Unbreaking enchantment and shows the break effect when the stack loses an item.
        item.setDamage(this, itemDamage + amount);
        if (itemDamage > item.func_77612_l())
        {
            --field_77994_a;
            itemDamage = 0;
        }
    }

    public ItemStack func_77979_a(int amount)
    {
        ItemStack split = new ItemStack(item, amount, itemDamage);
        if (field_77990_d != null)
        {
            split.field_77990_d = (NBTTagCompound)field_77990_d.func_74737_b();
        }
        field_77994_a -= amount;
        return split;
    }

    public ItemStack func_77946_l()
    {
        ItemStack copy = new ItemStack(item, field_77994_a, itemDamage);
        if (field_77990_d != null)
        {
            copy.field_77990_d = (NBTTagCompound)field_77990_d.func_74737_b();
        }
        return copy;
    }

    public boolean func_77942_o()
    {
        return field_77990_d != null;
    }

    public NBTTagCompound func_77978_p()
    {
        return field_77990_d;
    }

    public void func_77982_d(NBTTagCompound tag)
    {
        field_77990_d = tag;
    }

    public void func_77983_a(String key, NBTBase tag)
    {
        if (field_77990_d == null)
        {
            field_77990_d = new NBTTagCompound();
        }
        field_77990_d.func_74782_a(key, tag);
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b)
    {
        if (a == null || b == null)
        {
            return a == b;
        }
        return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
    }

    public String func_77977_a()
    {
        return item.func_77667_c(this);
    }

    public boolean func_82837_s()
    {
        // Only checks that the keys exist, whereas the game also requires display to be a compound
        // and Name to be a string.
        return field_77990_d != null && field_77990_d.func_74775_l("display").func_74764_b("Name");
    }

    public String func_82833_r()
    {
        return func_82837_s() ? field_77990_d.func_74775_l("display").func_74779_i("Name") : item.func_77653_i(this);
    }

    public ItemStack func_151001_c(String name)
    {
        if (field_77990_d == null)
        {
            field_77990_d = new NBTTagCompound();
        }
        if (!field_77990_d.func_74764_b("display"))
        {
            field_77990_d.func_74782_a("display", new NBTTagCompound());
        }
        field_77990_d.func_74775_l("display").func_74778_a("Name", name);
        return this;
    }

    public IIcon func_77954_c()
    {
        return item.func_77650_f(this);
    }

    /**
     * Always 1 in this stub, whereas the game asks the item and blocks can answer 0.
     */
    public int func_94608_d()
    {
        return 1;
    }

    public String toString()
    {
        return field_77994_a + "x" + func_77977_a() + "@" + itemDamage;
    }
}
