// Stand-in for the host's class net.minecraft.item.Item: an item type, its settings and its default behaviour.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.StatCollector;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class Item
{
    /** Every item made, by id: the id is what an item stack's tag stores. */
    public static final List<Item> itemsById = new ArrayList<Item>();
    private static final Map<Block, Item> blockItems = new IdentityHashMap<Block, Item>();

    protected int field_77777_bU = 64;
    protected IIcon field_77791_bV;
    private String unlocalizedName = "null";
    private int maxDamage;
    private Item containerItem;
    private CreativeTabs tab;

    public Item()
    {
        // Ids come from creation order here, not the game's registry.
        itemsById.add(this);
    }

    public static int func_150891_b(Item item)
    {
        return item == null ? 0 : itemsById.indexOf(item);
    }

    public static Item func_150899_d(int id)
    {
        return id >= 0 && id < itemsById.size() ? itemsById.get(id) : null;
    }

    public static Item func_150898_a(Block block)
    {
        Item item = blockItems.get(block);
        if (item == null)
        {
            // Makes an item for any block on demand; the real lookup gives only a registered one,
            // or null.
            item = new ItemBlock(block);
            blockItems.put(block, item);
        }
        return item;
    }

    public Item func_77655_b(String name)
    {
        this.unlocalizedName = name;
        return this;
    }

    public String func_77658_a()
    {
        return "item." + unlocalizedName;
    }

    public String func_77667_c(ItemStack stack)
    {
        return func_77658_a();
    }

    public String func_77653_i(ItemStack stack)
    {
        return StatCollector.func_74838_a(func_77667_c(stack) + ".name").trim();
    }

    public Item func_77637_a(CreativeTabs tab)
    {
        this.tab = tab;
        return this;
    }

    public Item func_77656_e(int maxDamage)
    {
        this.maxDamage = maxDamage;
        return this;
    }

    public int func_77612_l()
    {
        return maxDamage;
    }

    public Item func_77642_a(Item containerItem)
    {
        this.containerItem = containerItem;
        return this;
    }

    public boolean func_77634_r()
    {
        return containerItem != null;
    }

    public ItemStack getContainerItem(ItemStack stack)
    {
        return containerItem == null ? null : new ItemStack(containerItem);
    }

    public void setDamage(ItemStack stack, int damage)
    {
        stack.itemDamage = damage < 0 ? 0 : damage;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        return stack;
    }

    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held)
    {
    }

    public void func_77622_d(ItemStack stack, World world, EntityPlayer player)
    {
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
    {
    }

    public boolean func_77636_d(ItemStack stack)
    {
        return false;
    }

    public EnumAction func_77661_b(ItemStack stack)
    {
        return EnumAction.none;
    }

    public int func_82790_a(ItemStack stack, int pass)
    {
        return 16777215;
    }

    public IIcon func_77650_f(ItemStack stack)
    {
        return field_77791_bV;
    }

    public void func_94581_a(IIconRegister register)
    {
        // Uses the unlocalized name; the real item registers its texture name.
        field_77791_bV = register.func_94245_a(unlocalizedName);
    }

    /** The block the player looks at within reach, from the eyes along the look vector. */
    protected MovingObjectPosition func_77621_a(World world, EntityPlayer player, boolean liquids)
    {
        Vec3 eyes = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
        Vec3 look = player.func_70040_Z();
        Vec3 end = eyes.func_72441_c(look.field_72450_a * 5.0D, look.field_72448_b * 5.0D, look.field_72449_c * 5.0D);
        // Always adds the full eye height and reaches 5 blocks; the real method offsets the eyes
        // on the client and uses a server player's reach.
        return world.func_147447_a(eyes, end, liquids, !liquids, false);
    }
}
