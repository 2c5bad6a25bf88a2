/*
 * Drives a client-side container screen that edits the custom pet item the player is holding, over
 * four pages that share one set of fields: page 0 picks up to three abilities and their levels,
 * page 1 food, sound and pitch, page 2 shape template and colour, and page 3 shows a randomized
 * result. Init reads the item's tag into those fields, the button handler changes them, and Accept
 * sends them to the server as a custom payload on channel cp.custompet, writes them back into the
 * tag and closes. Ability choices skip ids the player has not unlocked, unless the player is in
 * creative mode or disableAbilityCards is set, and the upgrade buttons spend an inventory item and
 * send cp.custompetunlock. The page builders page1 to page4 replace the whole button list, and
 * each slider exists only after the page that owns it has been built.
 */
package com.obraria;

import cpw.mods.fml.client.config.GuiSlider;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.client.C17PacketCustomPayload;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.apache.commons.io.Charsets;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class GuiCustomPet extends GuiContainer
{
    /** The ResourceLocation containing the Custom Pet GUI textures. */
    private static final ResourceLocation resourceLocation = new ResourceLocation("obraria:textures/gui/container/custom_pet.png");
    /**
     * Name entry box, created in the init method rather than the constructor, so nothing may draw
     * it or type into it before init has run; its text becomes the item's display name on Accept,
     * and the randomizer overwrites it.
     */
    private GuiTextField petName;
    /**
     * Ability id for each of the three slots, stored in the tag as petEffect1 to petEffect3. Ids
     * are grouped in blocks of a hundred whose upper ends are the cap fields: slot 1 cycles 0 to
     * capPassive, slot 2 adds 100 to capOnAttack and 200 to capWorld, and slot 3 further adds 300
     * to capActive and 400 to capAOE. The id also selects the label key guicp.ability.<id>.
     */
    private int petEffect1;
    private int petEffect2;
    private int petEffect3;
    /**
     * Selected level, 1 to 3, for each slot. The level buttons can raise it only while it is below
     * the slot's unlock level, unless the slot is fully unlocked, in which case it cycles 1, 2, 3,
     * 1.
     */
    private int petLevel1;
    private int petLevel2;
    private int petLevel3;
    /**
     * How far each slot has been paid for: 0 is locked and 3 is maxed. When the tag lacks them,
     * slot 1 starts at 1 and slots 2 and 3 at 0. Each paid upgrade adds one, and at 3 the slot's
     * upgrade button is hidden and its cost icon is no longer drawn.
     */
    private int unlockLevel1;
    private int unlockLevel2;
    private int unlockLevel3;
    /**
     * Tint channels as percentages from 0 to 100. Drawing divides them by 100 for glColor3f, and
     * the payload sends each one as a single byte, which holds this range without loss.
     */
    private int petRed;
    private int petGreen;
    private int petBlue;
    /**
     * Index into foodList. 0 means no food is chosen, and so does any index whose entry is null.
     */
    private int petFood;
    /**
     * Index into the parallel petSounds and petSoundNames arrays. 0 shows the select-sound label
     * and makes the play button buzz instead of sending a packet.
     */
    private int petSound;
    /**
     * Pitch offset from -100 to 100, taken from the slider. Accept sends it as a signed short and
     * the preview packet as a signed byte; both keep the sign.
     */
    private int petPitch;
    /**
     * Shape template, 1 to 14, or 0 when the tag lacks it. It is written into the item's tag as
     * soon as it changes so the held stack shows it at once, which is why origTemplate keeps the
     * starting value.
     */
    private int petTemplate;
    /**
     * Written into the tag on init only when the tag has no versionNo of its own; an existing
     * value is read and stored back unchanged.
     */
    private String versionNo = "1.0.5";
    private String currentName;
    /**
     * Name that Accept applies. It is taken from the text box and replaced by a fixed default when
     * the box still shows the item's uncustomized display name.
     */
    private String newName;
    /**
     * The stack held when the screen was built. The screen edits this stack and its tag in place,
     * so tag writes made before Accept or Cancel are already visible on the item.
     */
    private ItemStack currentItem;
    /**
     * The container created in the constructor, cast back to its concrete type.
     */
    private ContainerCustomPet field_147092_v;
    /**
     * Food choices by index. Slot 0 is left null so that index 0 means none. Only
     * petFoodDifficulty 1 or 2 fills slots 1 to 7; with any other value every entry stays null and
     * every pick shows the select-food label.
     */
    private ItemStack[] foodList = new ItemStack[8];
    /**
     * Current page, 0 to 3, set only by init and the page builders. The draw code and the button
     * handler both branch on it, because the same button id means different things on different
     * pages.
     */
    private int page;
    /**
     * Template the tag held when the screen opened. Cancel and close write it back if petTemplate
     * differs, undoing the live preview writes. Accept sets it to the saved value so the close
     * that follows leaves the tag alone.
     */
    private int origTemplate;
    /**
     * Colour sliders, created only by page3() and read by the drag handler and the page-2 draw.
     * They must not be touched before page 2 has been entered at least once.
     */
    private GuiSlider redSlider;
    private GuiSlider greenSlider;
    private GuiSlider blueSlider;
    /**
     * Pitch slider, created by page2(). The same rule as for the colour sliders applies, here for
     * page 1.
     */
    private GuiSlider pitchSlider;
    /**
     * One-shot guard for the grey default. The first frame that finds all colours and abilities at
     * 0 on an unnamed item sets 50/50/50 and clears the guard, so a user who later drags every
     * channel to 0 keeps black.
     */
    private boolean firstTimeFlag = true;
    /**
     * One-shot guard that resets the pitch slider to 0 on the first page-1 frame whose pitch is 0.
     */
    private boolean firstTimePitchFlag = true;
    /**
     * Set by a randomize click. The next page-3 frame consumes it and starts the reveal timers
     * from the current time.
     */
    private boolean randPull = false;
    /**
     * Reveal schedule in milliseconds after the pull starts: +800 shows the pet and its name,
     * +2000 ability 1, +2600 ability 2 and +3200 ability 3. The repeat button stays disabled until
     * +3600, and the tier message is sent at +3700.
     */
    private long timerPull = 0;
    private long timerEnd1 = 0;
    private long timerEnd2 = 0;
    private long timerEnd3 = 0;
    private long timerEnd4 = 0;
    /**
     * True from a randomize click until the page-3 draw has sent its WinnerMessage, so each pull
     * reports at most once.
     */
    private boolean winnerFlag = false;
    /**
     * Highest id of each ability block; the blocks start at 0, 100, 200, 300 and 400. A value of
     * cap + 1 is the scan stop that the cycling code turns into the start of the next block, for
     * example 13 becomes 100 and 109 becomes 200.
     */
    private static int capPassive = 12;
    private static int capOnAttack = 108;
    private static int capWorld = 216;
    private static int capActive = 311;
    private static int capAOE = 407;
    /**
     * Client player, set in init and used by the page-3 draw for the creative-mode checks in the
     * tier rules. The button handler uses its own local copy.
     */
    private EntityPlayer entityplayer;
    /**
     * Pool for the randomizer's name pick. Entries 1 to 4 hold literal (name) text until init
     * rewrites them with the player's display name, so those entries must keep their positions.
     */
    private String[] randomNames =
    {
    "777","(name)'s Lackey","(name)'s Better Half","I'm with (name)","I <3 (name)","Alison","Antidisestablishmentarianist","Artemis","Ash","Bad Attitude","Barrister","Barry","Bartholemew","BeeSpankers","Benji",
    "Benny","Bertha","Bespectacled Meerkat","Billy","Blocklan","Bloo Beary","Bob","Bobby","Bomby","Bon Jams","Bookshelf","Boomer","Boysenberry Rabbit","Brainhurt","Bro","Bubbles","Buttered Beans","Callow","Calvin",
    "Carrie","Carrot Top","Chappy","Cheese Fries","Chocolate Frosted Sugar Pet","Chum","Cocoa","Cornucopia","Custodian","Customary","Customer","Customer","Cutsom Tep","Dank Noodles","Dapper","Debye",
    "Dental Work","Dipstick","Discreet","Don't do it!","Dumb","Dyed Mint Mind Carp","Elizabeth","Enumerator","Fake YouTuber","Fartknocker","Felicia","Felix","Ferbie","Figgy","Filch","Fillet o' Fisk",
    "Final Answer","Finklestein","Fishwife","Flipper","Flotsam","Foodeater","Fractal","Frank","Freeman","Fresca","Friendly","Frisbee","Gary","General Custard","Ghost","Giza","Goedemorgen","Gomer","Good Behavior",
    "Good Looking","Gotta Hunch","Graft","Gravlax","Gravy Train","Great Divide","Grist","Grumpy Old Pet","Guppy","Guy","Haley","Handsome","Harry","Hater Gonna","Hazard Pay","Herman","Hey, I'm Bae",
    "Huge","Humbao","I <3 Inventory Pets","I will be here for you","Loaded Region","Immortal Fritter","Insatiable","JD Pancakes","Jerry","Jetsam","Jughead","Grumbo's He-Man","King","Klinger","Knut","Kraft",
    "Larry","Lax Minus","LD Shady Lady","Le Pooka","Little Fart","Locked In","Lobster Bib","Lord British","Lucien","Lucky Stripe","Lunchtime","Mack","Madam","Maggot","Major Bug","Manatee","Martin",
    "Mary","Mickey","Mild-Mannered Mel","Millard","Mindful","Mipmap","Mister","Moxie","Mr. Customsworth","Muffin","Mustachioed Robber-Baron","Nincompoop","No skill","No Time","No way, man","Noob",
    "Not a Chest","Not Creative","Notch's Blotch","Olaf","Omar","Pepper Pot","Perry","HopPear","Pip","Plucky","Pop Tart","TrendyPOPs","Porpoise","Pringle","Professor Platypus","Punxatawny","Mauve Heifer is Extremely Handsome",
    "Mauve Heifer is Really Handsome","Mauve Heifer is Very Handsome","Queen","Quick","Rainbow","Raised by Villagers","Huckleberry Ham","Riptide","ROFL","Rookie","Sally","Sarah Conner","Sdrawkcab","Sheep Shearer","Shipshape","Shiv","Shuteye","Shwarma",
    "Sigmund","Silas","Sir Customington","Sir Loin of Beef","Sir Poopypants","Skippy","Sluggo","Snivellus","So OP","Sparky","Spatula","Sprout","SS McGillicutty","SS Undie","Stoopid","Stroopwaffel","Stupendous Pet","Sugar","Super Duper",
    "Tender & Flaky","Test Name Please Ignore","The Borg","This is not a Name","This One is Good!","Too Lazy","Too Many Modders","Tube Sock","Tuna Guitar","Tuxedo","Unfortunate Circumstances","Unprecedented Boon","Unseemly",
    "Unwavering Fealty","Ustomcay Etpay","Velcro Magnet","Velvet","Veselka","Vincent","Water Hammer","Whisper","Wood Pulp","Xacto","Yucatan","Yuk Yuk","Zippy","ZOMG!","Zori","Zug Zug","Flimsy","Quillon",
    "Mystical Pug","Smarmy Inveigler","Punchline","Punch","Soft on Crime","Eunice","Ursula","Infernal Organs","Ted","Flabbergasted","Disrespected","Inflammable","Jumbo Shrimp","Boneless Dinner","Colonel Cubbage",
    "Gordon","Flea Bitten","Eau de Toilette","Pleasant Waft","Future Self","Courage","Growlbert","I Have Snacks","High Score","Streaming Live","Switchback","Fiscal Responsibility","Yours","Serviette","Surge","Jolt",
    "Crush","Prof. Dubious","Zippex","Sane Pantaloons","Gany","Oli-O","Pressed On","QXLV Blorps","Mr. Fluffles","Hill of Flesh","Lying Cake","GLADOS","Wheatley","Succotash","Tech Mod Lover","Miscreant","Tosche Station",
    "Voxel","Hotbar Hero","Pocket Protector","Very Unique","Oxygen Thief","Hacked","Fridge Magnet","Shoelace","Frankfurter","Lil Pick-Me-Up","Barney","Black Mesa","Dude","Lady Flamberge","Eager","Potato Battery",
    "Couch Surfer","Sherman","Chancellor Palpatine","Yorkshire Pudding","Krab","Emo","Metal Shop","Word","Pithy Epithet","Spray","Spangled","Pet","John Cena","[Redacted]","Abacab","Abacus","Hibachi","Wasabi",
    "Corn Nut","Testificate","Dingleberry","Couch Tomato","Try Again!","This is not Random","Fate","Apocolyptic Fury","Gristle Chewer","Hot Poker","Meat Boy","Adventure Mode","|33t","Geezer","Don't Try This at Home",
    "Fineas","Pherb","Mojo Jojo","Buttah","Minceraft","Diddy Kang","Maximo","soggytoast42","Chell"
    };
    /**
     * Sound resource names, chosen by index: the preview packet and the Accept payload carry
     * petSound, not the string. Reordering this array therefore changes which sound a saved index
     * refers to. It has the same length as petSoundNames.
     */
    private String[] petSounds =
    {
    "obraria:anvil","obraria:anvil_break","obraria:baa","obraria:bed_yawn","obraria:blaze","obraria:blech","obraria:boing","obraria:bolt_explode",
    "obraria:bolt_thunder","obraria:brew","obraria:brewpot","obraria:buzzer","obraria:chest","obraria:clang","obraria:click","obraria:cloud_rumble",
    "obraria:coin","obraria:combo","obraria:crafting","obraria:creeper","obraria:fade","obraria:fireball","obraria:fishin","obraria:fizz","obraria:furnace",
    "obraria:ghast_scream","obraria:grave","obraria:hey","obraria:iron_golem","obraria:jet","obraria:squawk","obraria:juggerout","obraria:knockback",
    "obraria:lifesteal","obraria:magmacube","obraria:meow","obraria:moo","obraria:nether","obraria:oink","obraria:pageflip","obraria:pc_moo","obraria:ping",
    "obraria:qcm_buzz","obraria:raspberry","obraria:shields_up","obraria:short","obraria:slam","obraria:slamready","obraria:slamstop","obraria:sleigh",
    "obraria:slime_revive","obraria:smelt","obraria:spider_screech","obraria:splat","obraria:sponge_dry","obraria:sponge_slurp","obraria:sponge_wet","obraria:squeak",
    "obraria:teleport","obraria:time_warp","obraria:unwrap","obraria:venom_inject","obraria:wither","obraria:zap","obraria:john_cena"
    };
    /**
     * Button labels for the same indices as petSounds, 65 entries each; the sound cycler wraps at
     * this array's length.
     */
    private String[] petSoundNames =
    {
    "Anvil","Anvil Break","Baa","Bed Yawn","Blaze","Blech","Boing","Bolt Explode",
    "Bolt Thunder","Brew","Brew Potion","Buzzer","Chest Open","Clang","Click","Cloud Rumble",
    "Coin","Combo","Crafting","Creeper","Fade","Fireball","Fishin","Fizz","Furnace",
    "Ghast Scream","Grave","Hey","Iron Golem","Jet","Squawk","Jugger Out","Knockback",
    "Lifesteal","Magma Cube","Meow","Moo","Nether","Oink","Page Flip","PC Moo","Ping",
    "QCM Buzz","Raspberry","Shields Up","Short","Slam","Slam Ready","Slamstop","Sleigh",
    "Slime Revive","Smelt","Spider Screech","Splat","Sponge Dry","Sponge Slurp","Sponge Wet","Squeak",
    "Teleport","Time Warp","Unwrap","Venom Inject","Wither","Zap","ZZZ_Do_Not_Use!"
    };

    /**
     * Builds the container from the pet inventory and the player inventory, takes the player's
     * held stack as the item to edit, fills the food list for the configured difficulty and
     * records the starting template. The player must be holding a stack here, because its tag is
     * read without a check.
     */
    public GuiCustomPet(ObraRiaInventory petInventory, EntityPlayer entityplayer, InventoryPlayer inventoryPlayer)
    {
        super(new ContainerCustomPet(petInventory, inventoryPlayer));
        // Held item of the player passed in; everything else in the screen edits this stack.
        this.currentItem = entityplayer.func_71045_bC();
        // The superclass keeps the container it was given; this stores a typed reference to it.
        this.field_147092_v = (ContainerCustomPet)this.field_147002_h;

        // Difficulty 1 offers the mod's nugget items and difficulty 2 vanilla items. Index 0 stays
        // null in both, so petFood 0 reads as none.
        if (ObraRia.petFoodDifficulty == 1)
        {
            this.foodList[1] = new ItemStack(ObraRia.diamondNugget,1);
            this.foodList[2] = new ItemStack(ObraRia.emeraldNugget,1);
            this.foodList[3] = new ItemStack(ObraRia.enderNugget,1);
            this.foodList[4] = new ItemStack(Items.field_151074_bl,1);
            this.foodList[5] = new ItemStack(ObraRia.ironNugget,1);
            this.foodList[6] = new ItemStack(ObraRia.lapisNugget,1);
            this.foodList[7] = new ItemStack(ObraRia.obsidianNugget,1);
        }
        else if (ObraRia.petFoodDifficulty == 2)
        {
            this.foodList[1] = new ItemStack(Items.field_151045_i,1);
            this.foodList[2] = new ItemStack(Items.field_151166_bC,1);
            this.foodList[3] = new ItemStack(Items.field_151079_bi,1);
            // This entry uses damage value 4 of its item, so it is a specific variant rather than
            // the base item.
            this.foodList[4] = new ItemStack(Items.field_151073_bk,1,4);
            this.foodList[5] = new ItemStack(Items.field_151043_k,1);
            this.foodList[6] = new ItemStack(Items.field_151042_j,1);
            this.foodList[7] = new ItemStack(Items.field_151072_bj,1);
        }

        // Gives a tagless stack an empty tag, so every later read and write on the tag has a
        // compound to act on.
        if (this.currentItem.field_77990_d == null)
        {
            this.currentItem.func_77982_d(new NBTTagCompound());
        }

        // A missing petTemplate key reads as 0, so a fresh item records 0 here and Cancel restores
        // 0.
        origTemplate = this.currentItem.func_77978_p().func_74762_e("petTemplate");
    }

    /**
     * Draws the page-specific foreground in coordinates relative to the panel's top-left corner:
     * titles, labels, cost icons, the tinted preview and the timed randomizer reveal. Lighting and
     * blending are turned off for flat text and icons, and lighting is turned back on at the end
     * for whatever draws next.
     */
    protected void func_146979_b(int mouseX, int mouseY)
    {
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_BLEND);

        // Page 0, abilities: title, name label and the icons beside the randomize and upgrade
        // buttons.
        if (page == 0)
        {
            // Title at (33, -10), just above the panel top. Every page repeats it because all
            // pages share this one method.
            this.field_146289_q.func_78276_b(StatCollector.func_74838_a("guicp.title"), 33, -10, 0);
            this.field_146289_q.func_78276_b(StatCollector.func_74838_a("guicp.name") + ": ", -20, 32, 0);
            GL11.glPushMatrix();
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // Raises the item renderer's depth to 100 so the icons sit above the panel, and
            // restores it to 0 before the matrix pop.
            this.field_146296_j.field_77023_b = 100.0F;
            ItemStack upLevel1;
            ItemStack upLevel2;
            ItemStack upLevel3;

            // Cost icon for each slot, chosen by upgradeDifficulty. Any value other than 1, 2 or 3
            // uses the same items as 2.
            switch (ObraRia.upgradeDifficulty)
            {
                case 1:
                    upLevel1 = new ItemStack(Items.field_151074_bl,1);
                    upLevel2 = new ItemStack(ObraRia.diamondNugget,1);
                    upLevel3 = new ItemStack(ObraRia.emeraldNugget,1);
                    break;
                case 2:
                    upLevel1 = new ItemStack(Items.field_151043_k,1);
                    upLevel2 = new ItemStack(Items.field_151045_i,1);
                    upLevel3 = new ItemStack(Items.field_151166_bC,1);
                    break;
                case 3:
                    upLevel1 = new ItemStack(ObraRia.goldBlock,1);
                    upLevel2 = new ItemStack(ObraRia.diamondBlock,1);
                    upLevel3 = new ItemStack(ObraRia.emeraldBlock,1);
                    break;
                default:
                    upLevel1 = new ItemStack(Items.field_151043_k,1);
                    upLevel2 = new ItemStack(Items.field_151045_i,1);
                    upLevel3 = new ItemStack(Items.field_151166_bC,1);
                    break;
            }

            // Dice icon at (118, 6) beside the randomize button, drawn only when that button is
            // shown.
            if (ObraRia.showRandomizer)
            {
                this.renderItemIntoGUI(this.field_146289_q, this.field_146297_k.func_110434_K(), new ItemStack(ObraRia.dice,1), 118, 6);
            }

            // Cost icons sit beside the upgrade buttons at y 52, 76 and 100. A maxed slot hides
            // its button, so its icon is skipped too.
            if (unlockLevel1 < 3)
            {
                this.renderItemIntoGUI(this.field_146289_q, this.field_146297_k.func_110434_K(), upLevel1, 161, 52);
            }

            if (unlockLevel2 < 3)
            {
                this.renderItemIntoGUI(this.field_146289_q, this.field_146297_k.func_110434_K(), upLevel2, 161, 76);
            }

            if (unlockLevel3 < 3)
            {
                this.renderItemIntoGUI(this.field_146289_q, this.field_146297_k.func_110434_K(), upLevel3, 161, 100);
            }

            this.field_146296_j.field_77023_b = 0.0F;
            GL11.glPopMatrix();
        }
        else if (page == 1)
        {
            this.field_146289_q.func_78276_b(StatCollector.func_74838_a("guicp.title"), 33, -10, 0);

            if (this.currentItem.field_77990_d == null)
            {
                this.currentItem.func_77982_d(new NBTTagCompound());
            }

            // Page 1 is entered only through page2(), which creates pitchSlider, so the slider
            // exists here. When pitch is 0 this pins the slider to 0 once.
            if (this.petPitch == 0 && this.firstTimePitchFlag)
            {
                this.petPitch = 0;
                this.firstTimePitchFlag = false;
                this.pitchSlider.setValue(0.0);
            }

            // Grey default for a new pet. All channels and all three abilities at 0, with no
            // custom name on the item, means nothing has been designed yet, so 50/50/50 is used.
            if (this.petRed == 0 && this.petGreen == 0 && this.petBlue == 0 && this.petEffect1 == 0 && this.petEffect2 == 0 && this.petEffect3 == 0 && !this.currentItem.func_82837_s() && this.firstTimeFlag)
            {
                this.petRed = 50;
                this.petGreen = 50;
                this.petBlue = 50;
                this.firstTimeFlag = false;
            }
        }
        else if (page == 2)
        {
            this.field_146289_q.func_78276_b(StatCollector.func_74838_a("guicp.title"), 33, -10, 0);
            this.field_146289_q.func_78276_b(StatCollector.func_74838_a("guicp.shape") + ": ", -16, 21, 0);
            GL11.glPushMatrix();
            // Scales by 3 so the 16-pixel icon draws at 48 pixels; the position (24, 1) below is
            // in scaled units, which is (72, 3) on the panel.
            GL11.glScalef(3.0F, 3.0F, 3.0F);

            if (this.currentItem.field_77990_d == null)
            {
                this.currentItem.func_77982_d(new NBTTagCompound());
            }

            // Same grey default as page 1, but here the sliders exist because page3() built them,
            // so their knobs are moved to 50 too. Without that, the next drag would copy the
            // slider's old 0 back into the field.
            if (this.petRed == 0 && this.petGreen == 0 && this.petBlue == 0 && this.petEffect1 == 0 && this.petEffect2 == 0 && this.petEffect3 == 0 && !this.currentItem.func_82837_s() && this.firstTimeFlag)
            {
                this.petRed = 50;
                this.petGreen = 50;
                this.petBlue = 50;
                this.firstTimeFlag = false;
                this.redSlider.setValue(50.0);
                this.greenSlider.setValue(50.0);
                this.blueSlider.setValue(50.0);
            }

            // Converts percent to GL intensity, so petRed 50 gives 0.5; the colour then tints the
            // held stack's icon.
            float red = this.petRed / 100.0F;
            float green = this.petGreen / 100.0F;
            float blue = this.petBlue / 100.0F;
            GL11.glColor3f(red, green, blue);
            this.renderItemIntoGUI(this.field_146289_q, this.field_146297_k.func_110434_K(), this.currentItem, 24, 1);
            GL11.glPopMatrix();
            // Channel labels at y 57, 81 and 105, one per slider row, to the left of the sliders.
            this.field_146289_q.func_78276_b(StatCollector.func_74838_a("guicp.sliderred") + ": ", -16, 57, 0);
            this.field_146289_q.func_78276_b(StatCollector.func_74838_a("guicp.slidergreen") + ": ", -16, 81, 0);
            this.field_146289_q.func_78276_b(StatCollector.func_74838_a("guicp.sliderblue") + ": ", -16, 105, 0);
        }
        else if (page == 3)
        {
            // Same one-shot grey default as pages 1 and 2.
            if (this.petRed == 0 && this.petGreen == 0 && this.petBlue == 0 && this.petEffect1 == 0 && this.petEffect2 == 0 && this.petEffect3 == 0 && !this.currentItem.func_82837_s() && this.firstTimeFlag)
            {
                this.petRed = 50;
                this.petGreen = 50;
                this.petBlue = 50;
                this.firstTimeFlag = false;
            }

            // First frame after a randomize click: every reveal step is anchored to now. Because
            // this happens in the draw and not in the click handler, the schedule starts when page
            // 3 is first drawn.
            if (this.randPull)
            {
                this.timerPull = System.currentTimeMillis();
                this.timerEnd1 = this.timerPull + 800;
                this.timerEnd2 = this.timerPull + 2000;
                this.timerEnd3 = this.timerPull + 2600;
                this.timerEnd4 = this.timerPull + 3200;
                this.randPull = false;
            }

            this.field_146289_q.func_78276_b(StatCollector.func_74838_a("guicp.title"), 33, -10, 0);
            GL11.glPushMatrix();
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            this.field_146296_j.field_77023_b = 100.0F;

            if (ObraRia.showRandomizer)
            {
                this.renderItemIntoGUI(this.field_146289_q, this.field_146297_k.func_110434_K(), new ItemStack(ObraRia.dice,1), 118, 6);
            }

            this.field_146296_j.field_77023_b = 0.0F;
            GL11.glPopMatrix();
            GuiButton chk;

            // On page 3, index 2 is the repeat button built by page4(). It stays disabled until
            // 400 ms after the last ability appears (3600 ms in all), so that button cannot start
            // a second pull mid-reveal.
            if (System.currentTimeMillis() <= this.timerEnd4 + 400)
            {
                chk = (GuiButton)this.field_146292_n.get(2);
                chk.field_146124_l = false;
            }
            else
            {
                chk = (GuiButton)this.field_146292_n.get(2);
                chk.field_146124_l = true;
            }

            // From 800 ms, draws the tinted item at 2.5 times scale; (24, 10) in scaled units is
            // (60, 25) on the panel.
            if (System.currentTimeMillis() >= this.timerEnd1)
            {
                GL11.glPushMatrix();
                GL11.glScalef(2.5F, 2.5F, 2.5F);
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

                if (this.currentItem.field_77990_d == null)
                {
                    this.currentItem.func_77982_d(new NBTTagCompound());
                }

                float red = this.petRed / 100.0F;
                float green = this.petGreen / 100.0F;
                float blue = this.petBlue / 100.0F;
                GL11.glColor3f(red, green, blue);
                this.renderItemIntoGUI(this.field_146289_q, this.field_146297_k.func_110434_K(), this.currentItem, 24, 10);
                GL11.glPopMatrix();
            }

            if (System.currentTimeMillis() >= this.timerEnd1)
            {
                // Centres text on x 80: a name 40 pixels wide starts at 80 - 20 = 60. The three
                // ability lines below use the same centring.
                this.field_146289_q.func_78276_b(this.petName.func_146179_b(), 80 - this.field_146289_q.func_78256_a(this.petName.func_146179_b()) / 2, 69, 2236962);
            }

            // Each line is the translated ability label followed by a space and the level; for
            // example, id 5 at level 2 gives the text for guicp.ability.5 then 2.
            String abilityText1 = StatCollector.func_74838_a("guicp.ability." + this.petEffect1) + " " + this.petLevel1;
            String abilityText2 = StatCollector.func_74838_a("guicp.ability." + this.petEffect2) + " " + this.petLevel2;
            String abilityText3 = StatCollector.func_74838_a("guicp.ability." + this.petEffect3) + " " + this.petLevel3;

            if (System.currentTimeMillis() >= this.timerEnd2)
            {
                this.field_146289_q.func_78276_b(abilityText1, 80 - this.field_146289_q.func_78256_a(abilityText1) / 2, 85, 4473924);
            }

            // Slots 2 and 3 are shown only when they hold an ability; slot 1 is shown as soon as
            // its time is reached.
            if (System.currentTimeMillis() >= this.timerEnd3 && this.petEffect2 > 0)
            {
                this.field_146289_q.func_78276_b(abilityText2, 80 - this.field_146289_q.func_78256_a(abilityText2) / 2, 96, 4473924);
            }

            if (System.currentTimeMillis() >= this.timerEnd4 && this.petEffect3 > 0)
            {
                this.field_146289_q.func_78276_b(abilityText3, 80 - this.field_146289_q.func_78256_a(abilityText3) / 2, 107, 4473924);
            }

            // At 3700 ms the pull is scored once and sent as a WinnerMessage tier: 5 for three
            // equal abilities at equal levels, 4 for three equal abilities with two equal levels,
            // 3 for three equal abilities, 2 for a pair matching in ability and level, 1 for any
            // pair of equal abilities, and 0 otherwise. Each tier has two forms: one that depends
            // on the slots' unlock levels and one for creative mode or disableAbilityCards.
            // Failing both forms drops the pull to the next tier.
            if (System.currentTimeMillis() >= this.timerEnd4 + 500 && this.winnerFlag)
            {
                // Example: three abilities of id 5 at level 2, with slot 2 unlocked only to 2 and
                // no bypass, fail both the tier-5 and tier-4 forms (those need every unlock at 3
                // or a bypass) and land in the first tier-3 form, which only needs nonzero
                // unlocks.
                if (this.petEffect1 == this.petEffect2 && this.petEffect2 == this.petEffect3 && this.petLevel1 == this.petLevel2 && this.petLevel2 == this.petLevel3 && this.petLevel1 == this.petLevel3 && this.unlockLevel1 == 3 && this.unlockLevel2 == 3 && this.unlockLevel3 == 3)
                {
                    ObraRia.snw.sendToServer(new WinnerMessage(5));
                }
                else if (this.petEffect1 == this.petEffect2 && this.petEffect2 == this.petEffect3 && this.petLevel1 == this.petLevel2 && this.petLevel2 == this.petLevel3 && this.petLevel1 == this.petLevel3 && (this.entityplayer.field_71075_bZ.field_75098_d || ObraRia.disableAbilityCards))
                {
                    ObraRia.snw.sendToServer(new WinnerMessage(5));
                }
                else if (this.petEffect1 == this.petEffect2 && this.petEffect2 == this.petEffect3 && (this.petLevel1 == this.petLevel2 || this.petLevel2 == this.petLevel3 || this.petLevel1 == this.petLevel3) && this.unlockLevel1 == 3 && this.unlockLevel2 == 3 && this.unlockLevel3 == 3)
                {
                    ObraRia.snw.sendToServer(new WinnerMessage(4));
                }
                else if (this.petEffect1 == this.petEffect2 && this.petEffect2 == this.petEffect3 && (this.petLevel1 == this.petLevel2 || this.petLevel2 == this.petLevel3 || this.petLevel1 == this.petLevel3) && (this.entityplayer.field_71075_bZ.field_75098_d || ObraRia.disableAbilityCards))
                {
                    ObraRia.snw.sendToServer(new WinnerMessage(4));
                }
                else if (this.petEffect1 == this.petEffect2 && this.petEffect2 == this.petEffect3 && this.unlockLevel1 != 0 && this.unlockLevel2 != 0 && this.unlockLevel3 != 0 && !this.entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                {
                    ObraRia.snw.sendToServer(new WinnerMessage(3));
                }
                else if (this.petEffect1 == this.petEffect2 && this.petEffect2 == this.petEffect3 && (this.entityplayer.field_71075_bZ.field_75098_d || ObraRia.disableAbilityCards))
                {
                    ObraRia.snw.sendToServer(new WinnerMessage(3));
                }
                else if ((this.petEffect1 == this.petEffect2 && this.petLevel1 == this.petLevel2 || this.petEffect2 == this.petEffect3 && this.petLevel2 == this.petLevel3 || this.petEffect1 == this.petEffect3 && this.petLevel1 == this.petLevel3) && !this.entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards && this.unlockLevel1 == 3 && this.unlockLevel2 == 3 && this.unlockLevel3 == 3)
                {
                    ObraRia.snw.sendToServer(new WinnerMessage(2));
                }
                else if ((this.petEffect1 == this.petEffect2 && this.petLevel1 == this.petLevel2 || this.petEffect2 == this.petEffect3 && this.petLevel2 == this.petLevel3 || this.petEffect1 == this.petEffect3 && this.petLevel1 == this.petLevel3) && (this.entityplayer.field_71075_bZ.field_75098_d || ObraRia.disableAbilityCards))
                {
                    ObraRia.snw.sendToServer(new WinnerMessage(2));
                }
                else if ((this.petEffect1 == this.petEffect2 || this.petEffect1 == this.petEffect3 || this.petEffect2 == this.petEffect3) && this.unlockLevel1 != 0 && this.unlockLevel2 != 0 && this.unlockLevel3 != 0 && !this.entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                {
                    ObraRia.snw.sendToServer(new WinnerMessage(1));
                }
                else if ((this.petEffect1 == this.petEffect2 || this.petEffect1 == this.petEffect3 || this.petEffect2 == this.petEffect3) && (this.entityplayer.field_71075_bZ.field_75098_d || ObraRia.disableAbilityCards))
                {
                    ObraRia.snw.sendToServer(new WinnerMessage(1));
                }
                else
                {
                    ObraRia.snw.sendToServer(new WinnerMessage(0));
                }

                // Cleared after sending so later frames of the same pull do not send again.
                this.winnerFlag = false;
            }
        }

        // Restores the lighting disabled at the top of the method.
        GL11.glEnable(GL11.GL_LIGHTING);
    }

    /**
     * Draw the background layer for the GuiContainer (everything behind the items)
     */
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        // Resets the colour to white so a tint left by the preview does not carry into the panel.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.field_71446_o.func_110577_a(resourceLocation);
        // Centres a 230x202 box: on a screen 430 wide, x is (430 - 230) / 2 = 100. The 210x200
        // texture region is drawn from that corner.
        int x = (this.field_146294_l - 230) / 2;
        int y = (this.field_146295_m - 202) / 2;
        this.func_73729_b(x, y, 0, 0, 210, 200);
    }

    @Override
    public void func_146281_b()
    {
        this.onGuiClose();
        this.field_147002_h.func_75139_a(0).func_75218_e();
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        // Turns key repeat on so holding a key repeats in the name box; onGuiClose turns it off
        // again.
        Keyboard.enableRepeatEvents(true);
        // Init always starts on page 0, because the button list built below is the page-0 layout.
        page = 0;
        entityplayer = Minecraft.func_71410_x().field_71439_g;
        // Fills the (name) entries of the name pool with the player's display name.
        String ename = entityplayer.getDisplayName();
        this.randomNames[1] = ename + "'s Lackey";
        this.randomNames[2] = ename + "'s Better Half";
        this.randomNames[3] = "I <3 " + ename;
        this.randomNames[4] = "I'm with " + ename;
        ItemStack itemstack = this.currentItem;

        if (itemstack.field_77990_d == null)
        {
            itemstack.func_77982_d(new NBTTagCompound());
        }

        // Each field is loaded only when its key exists. A missing key leaves the field at its
        // current value, which is 0 on a new screen, except where a default is stored below.
        if (itemstack.field_77990_d.func_74764_b("petEffect1"))
        {
            this.petEffect1 = itemstack.func_77978_p().func_74762_e("petEffect1");
        }

        if (itemstack.field_77990_d.func_74764_b("petEffect2"))
        {
            this.petEffect2 = itemstack.func_77978_p().func_74762_e("petEffect2");
        }

        if (itemstack.field_77990_d.func_74764_b("petEffect3"))
        {
            this.petEffect3 = itemstack.func_77978_p().func_74762_e("petEffect3");
        }

        // Slot 1's level defaults to 1 and is stored back, so the tag and the field agree.
        if (itemstack.field_77990_d.func_74764_b("petLevel1"))
        {
            this.petLevel1 = itemstack.func_77978_p().func_74762_e("petLevel1");
        }
        else
        {
            this.petLevel1 = 1;
            itemstack.field_77990_d.func_74768_a("petLevel1", 1);
        }

        if (itemstack.field_77990_d.func_74764_b("petLevel2"))
        {
            this.petLevel2 = itemstack.func_77978_p().func_74762_e("petLevel2");
        }

        if (itemstack.field_77990_d.func_74764_b("petLevel3"))
        {
            this.petLevel3 = itemstack.func_77978_p().func_74762_e("petLevel3");
        }

        // Unlock defaults are stored into the tag: slot 1 starts usable at 1, while slots 2 and 3
        // start locked at 0.
        if (itemstack.field_77990_d.func_74764_b("unlockLevel1"))
        {
            this.unlockLevel1 = itemstack.func_77978_p().func_74762_e("unlockLevel1");
        }
        else
        {
            this.unlockLevel1 = 1;
            itemstack.field_77990_d.func_74768_a("unlockLevel1", 1);
        }

        if (itemstack.field_77990_d.func_74764_b("unlockLevel2"))
        {
            this.unlockLevel2 = itemstack.func_77978_p().func_74762_e("unlockLevel2");
        }
        else
        {
            this.unlockLevel2 = 0;
            itemstack.field_77990_d.func_74768_a("unlockLevel2", 0);
        }

        if (itemstack.field_77990_d.func_74764_b("unlockLevel3"))
        {
            this.unlockLevel3 = itemstack.func_77978_p().func_74762_e("unlockLevel3");
        }
        else
        {
            this.unlockLevel3 = 0;
            itemstack.field_77990_d.func_74768_a("unlockLevel3", 0);
        }

        if (itemstack.field_77990_d.func_74764_b("petSound"))
        {
            this.petSound = itemstack.func_77978_p().func_74762_e("petSound");
        }

        if (itemstack.field_77990_d.func_74764_b("petPitch"))
        {
            this.petPitch = itemstack.func_77978_p().func_74762_e("petPitch");
        }

        if (itemstack.field_77990_d.func_74764_b("petFood"))
        {
            this.petFood = itemstack.func_77978_p().func_74762_e("petFood");
        }

        // An existing versionNo is kept, otherwise the field's initial value is written, so after
        // init the tag holds a versionNo in either case.
        if (itemstack.field_77990_d.func_74764_b("versionNo"))
        {
            this.versionNo = itemstack.func_77978_p().func_74779_i("versionNo");
            itemstack.field_77990_d.func_74778_a("versionNo", this.versionNo);
        }
        else
        {
            itemstack.field_77990_d.func_74778_a("versionNo", this.versionNo);
        }

        if (this.petFood > 0 && this.foodList[this.petFood] != null)
        {
            String chkString = this.foodList[this.petFood].func_82833_r();
        }
        else
        {
            String chkString = StatCollector.func_74838_a("guicp.selectfood");
        }

        if (itemstack.field_77990_d.func_74764_b("petRed"))
        {
            this.petRed = itemstack.func_77978_p().func_74762_e("petRed");
        }

        if (itemstack.field_77990_d.func_74764_b("petGreen"))
        {
            this.petGreen = itemstack.func_77978_p().func_74762_e("petGreen");
        }

        if (itemstack.field_77990_d.func_74764_b("petBlue"))
        {
            this.petBlue = itemstack.func_77978_p().func_74762_e("petBlue");
        }

        if (itemstack.field_77990_d.func_74764_b("petTemplate"))
        {
            this.petTemplate = itemstack.func_77978_p().func_74762_e("petTemplate");
        }

        // Page-0 buttons. Ids are added in order from 0 to 18, so each button's list index equals
        // its id, and the code fetches buttons by index (2, 13, 15, 17, 18) relying on that.
        // page1() rebuilds the same layout.
        this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 88, this.field_146295_m / 2 + 72, 72, 20, I18n.func_135052_a("gui.cancel", new Object[0])));
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 + 0, this.field_146295_m / 2 + 72, 72, 20, I18n.func_135052_a("guicp.accept", new Object[1])));
        this.field_146292_n.add(new GuiButton(2, this.field_146294_l / 2 - 93, this.field_146295_m / 2 - 33, 124, 20, I18n.func_135052_a("guicp.ability." + this.petEffect1, new Object[2])));

        // Slot 2 reads as locked only while it has neither an ability nor an unlock; an ability
        // already stored in the tag shows its name even at unlock 0.
        if (this.petEffect2 == 0 && this.unlockLevel2 == 0)
        {
            this.field_146292_n.add(new GuiButton(3, this.field_146294_l / 2 - 93, this.field_146295_m / 2 - 9, 124, 20, I18n.func_135052_a("guicp.ability.locked", new Object[3])));
        }
        else
        {
            this.field_146292_n.add(new GuiButton(3, this.field_146294_l / 2 - 93, this.field_146295_m / 2 - 9, 124, 20, I18n.func_135052_a("guicp.ability." + this.petEffect2, new Object[3])));
        }

        if (this.petEffect3 == 0 && this.unlockLevel3 == 0)
        {
            this.field_146292_n.add(new GuiButton(4, this.field_146294_l / 2 - 93, this.field_146295_m / 2 + 15, 124, 20, I18n.func_135052_a("guicp.ability.locked", new Object[4])));
        }
        else
        {
            this.field_146292_n.add(new GuiButton(4, this.field_146294_l / 2 - 93, this.field_146295_m / 2 + 15, 124, 20, I18n.func_135052_a("guicp.ability." + this.petEffect3, new Object[4])));
        }

        // Arrow pairs for each row, at x -110 and +34 around the 124-wide ability buttons: ids 5
        // and 6 for slot 1, 7 and 8 for slot 2, 9 and 10 for slot 3.
        this.field_146292_n.add(new GuiButton(5, this.field_146294_l / 2 - 110, this.field_146295_m / 2 - 33, 14, 20, I18n.func_135052_a("<", new Object[5])));
        this.field_146292_n.add(new GuiButton(6, this.field_146294_l / 2 + 34, this.field_146295_m / 2 - 33, 14, 20, I18n.func_135052_a(">", new Object[6])));
        this.field_146292_n.add(new GuiButton(7, this.field_146294_l / 2 - 110, this.field_146295_m / 2 - 9, 14, 20, I18n.func_135052_a("<", new Object[7])));
        this.field_146292_n.add(new GuiButton(8, this.field_146294_l / 2 + 34, this.field_146295_m / 2 - 9, 14, 20, I18n.func_135052_a(">", new Object[8])));
        this.field_146292_n.add(new GuiButton(9, this.field_146294_l / 2 - 110, this.field_146295_m / 2 + 15, 14, 20, I18n.func_135052_a("<", new Object[9])));
        this.field_146292_n.add(new GuiButton(10, this.field_146294_l / 2 + 34, this.field_146295_m / 2 + 15, 14, 20, I18n.func_135052_a(">", new Object[10])));
        this.field_146292_n.add(new GuiButton(11, this.field_146294_l / 2 + 0, this.field_146295_m / 2 + 48, 50, 20, I18n.func_135052_a("guicp.next", new Object[11])));
        // The level button (12, 14, 16) shows the current level. The unlabeled button to its right
        // (13, 15, 17) is the paid upgrade, and the foreground draw puts the cost icon beside it.
        this.field_146292_n.add(new GuiButton(12, this.field_146294_l / 2 + 51, this.field_146295_m / 2 - 33, 18, 20, I18n.func_135052_a(this.petLevel1 + "", new Object[12])));
        this.field_146292_n.add(new GuiButton(13, this.field_146294_l / 2 + 72, this.field_146295_m / 2 - 33, 18, 20, I18n.func_135052_a("", new Object[13])));

        // A maxed slot hides its upgrade button. An unlock of 0 on slot 1 is raised to 1 in the
        // fields, so slot 1 stays usable even when the tag says 0.
        if (this.unlockLevel1 == 3)
        {
            GuiButton chk = (GuiButton)this.field_146292_n.get(13);
            chk.field_146125_m = false;
        }
        else if (this.unlockLevel1 == 0)
        {
            this.unlockLevel1 = 1;
            this.petLevel1 = 1;
        }

        this.field_146292_n.add(new GuiButton(14, this.field_146294_l / 2 + 51, this.field_146295_m / 2 - 9, 18, 20, I18n.func_135052_a(this.petLevel2 + "", new Object[14])));
        this.field_146292_n.add(new GuiButton(15, this.field_146294_l / 2 + 72, this.field_146295_m / 2 - 9, 18, 20, I18n.func_135052_a("", new Object[15])));

        if (this.unlockLevel2 == 3)
        {
            GuiButton chk = (GuiButton)this.field_146292_n.get(15);
            chk.field_146125_m = false;
        }

        this.field_146292_n.add(new GuiButton(16, this.field_146294_l / 2 + 51, this.field_146295_m / 2 + 15, 18, 20, I18n.func_135052_a(this.petLevel3 + "", new Object[16])));
        this.field_146292_n.add(new GuiButton(17, this.field_146294_l / 2 + 72, this.field_146295_m / 2 + 15, 18, 20, I18n.func_135052_a("", new Object[17])));

        if (this.unlockLevel3 == 3)
        {
            GuiButton chk = (GuiButton)this.field_146292_n.get(17);
            chk.field_146125_m = false;
        }

        // Randomize button, hidden rather than removed when showRandomizer is off.
        this.field_146292_n.add(new GuiButton(18, this.field_146294_l / 2 - 70, this.field_146295_m / 2 - 80, 124, 20, I18n.func_135052_a("guicp.randomize", new Object[18])));

        if (!ObraRia.showRandomizer)
        {
            GuiButton chk = (GuiButton)this.field_146292_n.get(18);
            chk.field_146125_m = false;
        }

        // Places the text box relative to the panel's top-left corner (x + 13, y + 30), 152 wide,
        // with a limit of 40 characters. It is focused at start and pre-filled with the item's
        // current display name.
        int x = (this.field_146294_l - this.field_146999_f) / 2;
        int y = (this.field_146295_m - this.field_147000_g) / 2;
        this.petName = new GuiTextField(this.field_146289_q, x + 13, y + 30, 152, 12);
        this.petName.func_146193_g(-1);
        this.petName.func_146204_h(-1);
        this.petName.func_146185_a(true);
        this.petName.func_146203_f(40);
        this.petName.func_146195_b(true);
        this.petName.func_146180_a(this.currentItem.func_82833_r());
    }

    /**
     * Draws the screen and all the components in it. Args : mouseX, mouseY, renderPartialTicks
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
            // The superclass draws the container first; the name box goes on top of it, and then
            // at most one tooltip for the hovered button.
            super.func_73863_a(mouseX, mouseY, partialTicks);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_BLEND);
            this.petName.func_146194_f();

            for (int i = 0; i < this.field_146292_n.size(); ++i)
            {
                if (this.field_146292_n.get(i) instanceof GuiButton)
                {
                    GuiButton btn = (GuiButton)this.field_146292_n.get(i);

                    // Tooltips are chosen by list index and page, so on page 0 they follow the
                    // button ids. The upgrade rule comes first, but it cannot clash with the level
                    // rules because those test different indices.
                    if (btn.func_146115_a() && (i == 13 && this.unlockLevel1 < 3 || i == 15 && this.unlockLevel2 < 3 || i == 17 && this.unlockLevel3 < 3) && this.page == 0)
                    {
                        String[] desc = new String[] {StatCollector.func_74838_a("guicp.unlocknext")};
                        List temp = Arrays.asList(desc);
                        this.drawHoveringText(temp, mouseX, mouseY, this.field_146289_q);
                    }
                    else if (btn.func_146115_a() && (i == 12 && this.unlockLevel1 > 0 || i == 14 && this.unlockLevel2 > 0 || i == 16 && this.unlockLevel3 > 0) && this.page == 0)
                    {
                        String[] desc = new String[] {StatCollector.func_74838_a("guicp.selectlevel")};
                        List temp = Arrays.asList(desc);
                        this.drawHoveringText(temp, mouseX, mouseY, this.field_146289_q);
                    }
                    else if (btn.func_146115_a() && (i == 12 && this.unlockLevel1 == 0 || i == 14 && this.unlockLevel2 == 0 || i == 16 && this.unlockLevel3 == 0) && this.page == 0)
                    {
                        String[] desc = new String[] {StatCollector.func_74838_a("guicp.locked")};
                        List temp = Arrays.asList(desc);
                        this.drawHoveringText(temp, mouseX, mouseY, this.field_146289_q);
                    }
                    else if (btn.func_146115_a() && i == 2 && this.page == 0)
                    {
                        String[] desc = new String[] {StatCollector.func_74838_a("guicp.slot1hover")};
                        List temp = Arrays.asList(desc);
                        this.drawHoveringText(temp, mouseX, mouseY, this.field_146289_q);
                    }
                    else if (btn.func_146115_a() && i == 3 && this.page == 0)
                    {
                        String[] desc = new String[] {StatCollector.func_74838_a("guicp.slot2hover")};
                        List temp = Arrays.asList(desc);
                        this.drawHoveringText(temp, mouseX, mouseY, this.field_146289_q);
                    }
                    else if (btn.func_146115_a() && i == 4 && this.page == 0)
                    {
                        String[] desc = new String[] {StatCollector.func_74838_a("guicp.slot3hover")};
                        List temp = Arrays.asList(desc);
                        this.drawHoveringText(temp, mouseX, mouseY, this.field_146289_q);
                    }
                    else if (btn.func_146115_a() && i == 4 && this.page == 1)
                    {
                        String[] desc = new String[] {StatCollector.func_74838_a("guicp.eathover")};
                        List temp = Arrays.asList(desc);
                        this.drawHoveringText(temp, mouseX, mouseY, this.field_146289_q);
                    }
                    else if (btn.func_146115_a() && i == 9 && this.page == 1)
                    {
                        String[] desc = new String[] {StatCollector.func_74838_a("guicp.soundhover")};
                        List temp = Arrays.asList(desc);
                        this.drawHoveringText(temp, mouseX, mouseY, this.field_146289_q);
                    }
                }
            }
    }

    /**
     * Fired when a key is typed (except F11 which toggles full screen). This is the equivalent of
     * KeyListener.keyTyped(KeyEvent e). Args : character (character on the key), keyCode (lwjgl Keyboard key code)
     */
    @Override
    protected void func_73869_a(char typedChar, int keyCode)
    {
        // Keys go to the name box first. Only keys the box does not take reach the superclass, so
        // screen keys still work when the box ignores them.
        if (this.petName.func_146201_a(typedChar, keyCode))
        {
            this.func_147090_g();
        }
        else
        {
            super.func_73869_a(typedChar, keyCode);
        }
    }

    /**
     * Takes the typed name; clears it while it still equals the item's default name.
     */
    private void func_147090_g()
    {
        // Only records the text: Accept reads the box again, so this value is not the one that
        // gets saved.
        this.newName = this.petName.func_146179_b();

        if (this.currentItem != null && !this.currentItem.func_82837_s() && this.newName.equals(this.currentItem.func_82833_r()))
        {
            this.newName = "";
        }
    }

    /**
     * Handles every button and slider click, grouped by page because the pages reuse ids. On page
     * 0 it first loads the player's per-block ownership flags. It then changes fields, writes the
     * item's tag, or sends packets, and it calls the page builders to switch pages.
     */
    protected void func_146284_a(GuiButton button)
    {
        // Local player; it shadows the field of the same name for the rest of this method.
        EntityPlayer entityplayer = Minecraft.func_71410_x().field_71439_g;
        ItemStack upLevel1;
        ItemStack upLevel2;
        ItemStack upLevel3;

        // Upgrade cost for each slot. The payment code below matches only the item of these
        // stacks, not their damage or count.
        switch (ObraRia.upgradeDifficulty)
        {
            case 1:
                upLevel1 = new ItemStack(Items.field_151074_bl,1);
                upLevel2 = new ItemStack(ObraRia.diamondNugget,1);
                upLevel3 = new ItemStack(ObraRia.emeraldNugget,1);
                break;
            case 2:
                upLevel1 = new ItemStack(Items.field_151043_k,1);
                upLevel2 = new ItemStack(Items.field_151045_i,1);
                upLevel3 = new ItemStack(Items.field_151166_bC,1);
                break;
            case 3:
                upLevel1 = new ItemStack(Blocks.field_150340_R,1);
                upLevel2 = new ItemStack(Blocks.field_150484_ah,1);
                upLevel3 = new ItemStack(Blocks.field_150475_bE,1);
                break;
            default:
                upLevel1 = new ItemStack(Items.field_151043_k,1);
                upLevel2 = new ItemStack(Items.field_151045_i,1);
                upLevel3 = new ItemStack(Items.field_151166_bC,1);
                break;
        }

        int k;
        ItemStack slotStack;
        GuiButton chk2;

        if (this.page == 0)
        {
            // Which abilities the player has unlocked, read from the extended player properties
            PassiveAbilitiesExtendedPlayer passiveProps = PassiveAbilitiesExtendedPlayer.get(entityplayer);
            // Ownership flags, where 0 means not owned. Passives are indexed by raw id and filled
            // for ids 2 to 12, so id 1 never counts as owned; the other blocks are indexed by id
            // minus the block start. Each array is long enough for the scans to read the cap + 1
            // stop index; passives needs capPassive + 2 = 14 entries for index 13.
            int[] passives = new int[capPassive + 2];
            passives[2] = passiveProps.getPassive01();
            passives[3] = passiveProps.getPassive02();
            passives[4] = passiveProps.getPassive03();
            passives[5] = passiveProps.getPassive04();
            passives[6] = passiveProps.getPassive05();
            passives[7] = passiveProps.getPassive06();
            passives[8] = passiveProps.getPassive07();
            passives[9] = passiveProps.getPassive08();
            passives[10] = passiveProps.getPassive09();
            passives[11] = passiveProps.getPassive10();
            passives[12] = passiveProps.getPassive11();
            OnAttackAbilitiesExtendedPlayer onAttackProps = OnAttackAbilitiesExtendedPlayer.get(entityplayer);
            int[] onattacks = new int[capOnAttack + 1];
            onattacks[1] = onAttackProps.getOnAttack01();
            onattacks[2] = onAttackProps.getOnAttack02();
            onattacks[3] = onAttackProps.getOnAttack03();
            onattacks[4] = onAttackProps.getOnAttack04();
            onattacks[5] = onAttackProps.getOnAttack05();
            onattacks[6] = onAttackProps.getOnAttack06();
            onattacks[7] = onAttackProps.getOnAttack07();
            onattacks[8] = onAttackProps.getOnAttack08();
            WorldAbilitiesExtendedPlayer worldProps = WorldAbilitiesExtendedPlayer.get(entityplayer);
            int[] worlds = new int[capWorld + 1];
            worlds[1] = worldProps.getWorld01();
            worlds[2] = worldProps.getWorld02();
            worlds[3] = worldProps.getWorld03();
            worlds[4] = worldProps.getWorld04();
            worlds[5] = worldProps.getWorld05();
            worlds[6] = worldProps.getWorld06();
            worlds[7] = worldProps.getWorld07();
            worlds[8] = worldProps.getWorld08();
            worlds[9] = worldProps.getWorld09();
            worlds[10] = worldProps.getWorld10();
            worlds[11] = worldProps.getWorld11();
            worlds[12] = worldProps.getWorld12();
            worlds[13] = worldProps.getWorld13();
            worlds[14] = worldProps.getWorld14();
            worlds[15] = worldProps.getWorld15();
            worlds[16] = worldProps.getWorld16();
            ActiveAbilitiesExtendedPlayer activeProps = ActiveAbilitiesExtendedPlayer.get(entityplayer);
            int[] actives = new int[capActive + 1];
            actives[1] = activeProps.getActive01();
            actives[2] = activeProps.getActive02();
            actives[3] = activeProps.getActive03();
            actives[4] = activeProps.getActive04();
            actives[5] = activeProps.getActive05();
            actives[6] = activeProps.getActive06();
            actives[7] = activeProps.getActive07();
            actives[8] = activeProps.getActive08();
            actives[9] = activeProps.getActive09();
            actives[10] = activeProps.getActive10();
            actives[11] = activeProps.getActive11();
            AOEAbilitiesExtendedPlayer aoeProps = AOEAbilitiesExtendedPlayer.get(entityplayer);
            int[] aoes = new int[capAOE + 1];
            aoes[1] = aoeProps.getAOE01();
            aoes[2] = aoeProps.getAOE02();
            aoes[3] = aoeProps.getAOE03();
            aoes[4] = aoeProps.getAOE04();
            aoes[5] = aoeProps.getAOE05();
            aoes[6] = aoeProps.getAOE06();
            aoes[7] = aoeProps.getAOE07();

            switch (button.field_146127_k)
            {
                // Cancel: closes first, then undoes the previewed template and stores the unlock
                // levels, so upgrades already paid for survive a cancel while the other edits are
                // dropped.
                case 0:
                    this.field_146297_k.func_147108_a(null);

                    if (this.origTemplate != this.petTemplate)
                    {
                        this.currentItem.field_77990_d.func_74768_a("petTemplate", this.origTemplate);
                    }

                    this.currentItem.field_77990_d.func_74768_a("unlockLevel1", this.unlockLevel1);
                    this.currentItem.field_77990_d.func_74768_a("unlockLevel2", this.unlockLevel2);
                    this.currentItem.field_77990_d.func_74768_a("unlockLevel3", this.unlockLevel3);
                    break;
                // Accept: builds the name, sends the design to the server, mirrors it into the
                // tag, then closes.
                case 1:
                    this.newName = this.petName.func_146179_b();

                    // A new, unnamed pet left at all-zero colour gets the same grey default as the
                    // draw code; among the Accept paths, only this page-0 one applies it.
                    if(!this.currentItem.func_82837_s()&&this.petRed==0 && this.petGreen==0 && this.petBlue==0)
                    {
                        this.petRed = 50;
                        this.petGreen = 50;
                        this.petBlue = 50;
                    }

                    // A name still equal to the item's default display name is replaced by the
                    // fixed name Custom Pet.
                    if (this.currentItem != null && !this.currentItem.func_82837_s() && this.newName.equals(this.currentItem.func_82833_r()))
                    {
                        this.newName = "Custom Pet";
                    }

                    NBTTagCompound caps = new NBTTagCompound();
                    this.field_146297_k.field_71439_g.field_71075_bZ.func_75095_b(caps);
                    // The name goes onto the held stack, and the stack is set back into the
                    // player's held slot, index 0 of the equipment setter.
                    this.currentItem.func_151001_c(this.newName);
                    this.field_146297_k.field_71439_g.func_70062_b(0, this.currentItem);
                    // Payload layout, which any reader of cp.custompet must follow byte for byte:
                    // int entity id, byte dimension, three int ability ids, three level bytes,
                    // three unlock bytes, three colour bytes, a template byte, then shorts for
                    // sound, pitch, food and name length, then the UTF-8 name bytes. A name of Bob
                    // adds a length of 3 followed by three bytes.
                    byte[] nameData = this.newName.getBytes(Charsets.UTF_8);
                    ByteBuf data = Unpooled.buffer();
                    data.writeInt(this.field_146297_k.field_71439_g.func_145782_y());
                    data.writeByte((byte)this.field_146297_k.field_71439_g.field_71093_bK);
                    data.writeInt(this.petEffect1);
                    data.writeInt(this.petEffect2);
                    data.writeInt(this.petEffect3);
                    data.writeByte((byte)this.petLevel1);
                    data.writeByte((byte)this.petLevel2);
                    data.writeByte((byte)this.petLevel3);
                    data.writeByte((byte)this.unlockLevel1);
                    data.writeByte((byte)this.unlockLevel2);
                    data.writeByte((byte)this.unlockLevel3);
                    data.writeByte((byte)this.petRed);
                    data.writeByte((byte)this.petGreen);
                    data.writeByte((byte)this.petBlue);
                    data.writeByte((byte)this.petTemplate);
                    data.writeShort((short)this.petSound);
                    data.writeShort((short)this.petPitch);
                    data.writeShort((short)this.petFood);
                    data.writeShort((short)nameData.length);
                    data.writeBytes(nameData);
                    C17PacketCustomPayload packet = new C17PacketCustomPayload("cp.custompet", data);
                    this.field_146297_k.field_71439_g.field_71174_a.func_147297_a(packet);
                    // The same values are written into the tag, so the client's stack matches what
                    // was sent.
                    this.currentItem.field_77990_d.func_74768_a("petEffect1", this.petEffect1);
                    this.currentItem.field_77990_d.func_74768_a("petEffect2", this.petEffect2);
                    this.currentItem.field_77990_d.func_74768_a("petEffect3", this.petEffect3);
                    this.currentItem.field_77990_d.func_74768_a("petLevel1", this.petLevel1);
                    this.currentItem.field_77990_d.func_74768_a("petLevel2", this.petLevel2);
                    this.currentItem.field_77990_d.func_74768_a("petLevel3", this.petLevel3);
                    this.currentItem.field_77990_d.func_74768_a("unlockLevel1", this.unlockLevel1);
                    this.currentItem.field_77990_d.func_74768_a("unlockLevel2", this.unlockLevel2);
                    this.currentItem.field_77990_d.func_74768_a("unlockLevel3", this.unlockLevel3);
                    this.currentItem.field_77990_d.func_74768_a("petRed", this.petRed);
                    this.currentItem.field_77990_d.func_74768_a("petGreen", this.petGreen);
                    this.currentItem.field_77990_d.func_74768_a("petBlue", this.petBlue);
                    this.currentItem.field_77990_d.func_74768_a("petTemplate", this.petTemplate);
                    // The saved template becomes the baseline so the close below does not revert
                    // it.
                    this.origTemplate = this.petTemplate;
                    this.currentItem.field_77990_d.func_74768_a("petSound", this.petSound);
                    this.currentItem.field_77990_d.func_74768_a("petPitch", this.petPitch);
                    this.currentItem.field_77990_d.func_74768_a("petFood", this.petFood);
                    // Records the accepting player's display name under designer.
                    this.currentItem.field_77990_d.func_74778_a("designer", entityplayer.getDisplayName());
                    this.field_146297_k.func_147108_a(null);
                    break;
                // Slot 1 forward; clicking the label acts like the > button (case 6). When
                // ownership applies, ids with flag 0 are skipped up to the stop at capPassive + 1,
                // which wraps to 0. Example with only 3 and 7 owned: from 3, ids 4, 5 and 6 are
                // skipped and it lands on 7; from 7 the scan runs to 13 and wraps to 0.
                case 2:
                    ++this.petEffect1;

                    if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                    {
                        while (passives[this.petEffect1] == 0 && this.petEffect1 < capPassive + 1)
                        {
                            ++this.petEffect1;
                        }
                    }

                    if (this.petEffect1 == (capPassive + 1))
                    {
                        this.petEffect1 = 0;
                    }

                    GuiButton chk = (GuiButton)this.field_146292_n.get(2);
                    // Relabels the clicked button itself; because ids equal indices, this is the
                    // button at index 2.
                    button.field_146126_j = I18n.func_135052_a("guicp.ability." + this.petEffect1, new Object[] {button});
                    break;
                // Slot 2 forward, allowed only once the slot is unlocked. The scan runs only
                // inside a block, so 0, 1 and the block starts 100 and 200 are shown as they are,
                // and the next click moves into the block. Stops wrap 13 to 100, 109 to 200 and
                // 217 to 1. Example with only 101 and 104 owned: 12 goes to 13 and wraps to 100,
                // then 101; from 101, ids 102 and 103 are skipped to reach 104; from 104, ids 105
                // to 108 are skipped, 109 is reached and it wraps to 200.
                case 3:
                    if (this.unlockLevel2 > 0)
                    {
                        ++this.petEffect2;

                        if (this.petEffect2 > 1 && this.petEffect2 < capPassive + 1 && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (passives[this.petEffect2] == 0 && this.petEffect2 < capPassive + 1)
                            {
                                ++this.petEffect2;
                            }
                        }
                        else if (this.petEffect2 > 100 && this.petEffect2 < capOnAttack + 1 && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (onattacks[this.petEffect2 - 100] == 0 && this.petEffect2 < capOnAttack + 1)
                            {
                                ++this.petEffect2;
                            }
                        }
                        else if (this.petEffect2 > 200 && this.petEffect2 < capWorld + 1 && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (worlds[this.petEffect2 - 200] == 0 && this.petEffect2 < capWorld + 1)
                            {
                                ++this.petEffect2;
                            }
                        }

                        if (this.petEffect2 == (capWorld + 1))
                        {
                            this.petEffect2 = 1;
                        }
                        else if (this.petEffect2 == (capPassive + 1))
                        {
                            this.petEffect2 = 100;
                        }
                        else if (this.petEffect2 == (capOnAttack + 1))
                        {
                            this.petEffect2 = 200;
                        }

                        chk2 = (GuiButton)this.field_146292_n.get(3);
                        chk2.field_146126_j = I18n.func_135052_a("guicp.ability." + this.petEffect2, new Object[] {chk2});
                    }
                    else
                    {
                        // A locked slot buzzes and keeps its value.
                        this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("obraria:buzzer"), 1.0F));
                    }

                    break;
                // Slot 3 forward: the same as slot 2 but over five blocks, with stops 13 to 100,
                // 109 to 200, 217 to 300, 312 to 400 and 408 to 1.
                case 4:
                    if (this.unlockLevel3 > 0)
                    {
                        ++this.petEffect3;

                        if (this.petEffect3 > 1 && this.petEffect3 < capPassive + 1 && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (passives[this.petEffect3] == 0 && this.petEffect3 < capPassive + 1)
                            {
                                ++this.petEffect3;
                            }
                        }
                        else if (this.petEffect3 > 100 && this.petEffect3 < capOnAttack + 1 && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (onattacks[this.petEffect3 - 100] == 0 && this.petEffect3 < capOnAttack + 1)
                            {
                                ++this.petEffect3;
                            }
                        }
                        else if (this.petEffect3 > 200 && this.petEffect3 < capWorld + 1 && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (worlds[this.petEffect3 - 200] == 0 && this.petEffect3 < capWorld + 1)
                            {
                                ++this.petEffect3;
                            }
                        }
                        else if (this.petEffect3 > 300 && this.petEffect3 < capActive + 1 && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (actives[this.petEffect3 - 300] == 0 && this.petEffect3 < capActive + 1)
                            {
                                ++this.petEffect3;
                            }
                        }
                        else if (this.petEffect3 > 400 && this.petEffect3 < capAOE + 1 && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (aoes[this.petEffect3 - 400] == 0 && this.petEffect3 < capAOE + 1)
                            {
                                ++this.petEffect3;
                            }
                        }

                        if (this.petEffect3 == (capAOE + 1))
                        {
                            this.petEffect3 = 1;
                        }
                        else if (this.petEffect3 == (capPassive + 1))
                        {
                            this.petEffect3 = 100;
                        }
                        else if (this.petEffect3 == (capOnAttack + 1))
                        {
                            this.petEffect3 = 200;
                        }
                        else if (this.petEffect3 == (capWorld + 1))
                        {
                            this.petEffect3 = 300;
                        }
                        else if (this.petEffect3 == (capActive + 1))
                        {
                            this.petEffect3 = 400;
                        }

                        chk2 = (GuiButton)this.field_146292_n.get(4);
                        chk2.field_146126_j = I18n.func_135052_a("guicp.ability." + this.petEffect3, new Object[] {chk2});
                    }
                    else
                    {
                        this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("obraria:buzzer"), 1.0F));
                    }

                    break;
                // Slot 1 back: going below 0 wraps to capPassive, then unowned ids are skipped
                // downward, stopping at 0. Example with only 3 and 7 owned: from 3, ids 2 and 1
                // are skipped down to 0; from 0 it goes to -1, wraps to 12, and skips 12 to 8 to
                // land on 7.
                case 5:
                    --this.petEffect1;

                    if (this.petEffect1 <= -1)
                    {
                        this.petEffect1 = capPassive;
                    }

                    if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                    {
                        while (passives[this.petEffect1] == 0 && this.petEffect1 > 0)
                        {
                            --this.petEffect1;
                        }
                    }

                    GuiButton chk3 = (GuiButton)this.field_146292_n.get(2);
                    chk3.field_146126_j = I18n.func_135052_a("guicp.ability." + this.petEffect1, new Object[] {chk3});
                    break;
                case 6:
                    ++this.petEffect1;

                    if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                    {
                        while (passives[this.petEffect1] == 0 && this.petEffect1 < capPassive + 1)
                        {
                            ++this.petEffect1;
                        }
                    }

                    if (this.petEffect1 == (capPassive + 1))
                    {
                        this.petEffect1 = 0;
                    }

                    GuiButton chk4 = (GuiButton)this.field_146292_n.get(2);
                    chk4.field_146126_j = I18n.func_135052_a("guicp.ability." + this.petEffect1, new Object[] {chk4});
                    break;
                // Slot 2 back. The downward scan runs only strictly inside a block, so the caps
                // 12, 108 and 216 and the block starts are shown as reached. Going below a block
                // start lands on 99, 199 or 0, which jump to the previous block's stop value (13,
                // 109 or 217) and scan down to that block's highest owned id or its start.
                case 7:
                    if (this.unlockLevel2 > 0)
                    {
                        --this.petEffect2;

                        if (this.petEffect2 > 0 && this.petEffect2 < capPassive && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (passives[this.petEffect2] == 0 && this.petEffect2 > 0 && this.petEffect2 < capPassive)
                            {
                                --this.petEffect2;
                            }
                        }
                        else if (this.petEffect2 > 100 && this.petEffect2 < capOnAttack && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (onattacks[this.petEffect2 - 100] == 0 && this.petEffect2 > 100 && this.petEffect2 < capOnAttack)
                            {
                                --this.petEffect2;
                            }
                        }
                        else if (this.petEffect2 > 200 && this.petEffect2 < capWorld && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (worlds[this.petEffect2 - 200] == 0 && this.petEffect2 > 200 && this.petEffect2 < capWorld)
                            {
                                --this.petEffect2;
                            }
                        }

                        if (this.petEffect2 <= 0)
                        {
                            this.petEffect2 = capWorld + 1;

                            while (worlds[this.petEffect2 - 200] == 0 && this.petEffect2 > 200 && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                            {
                                --this.petEffect2;
                            }
                        }
                        else if (this.petEffect2 == 99)
                        {
                            this.petEffect2 = capPassive + 1;

                            while (passives[this.petEffect2] == 0 && this.petEffect2 > 0 && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                            {
                                --this.petEffect2;
                            }
                        }
                        else if (this.petEffect2 == 199)
                        {
                            this.petEffect2 = capOnAttack + 1;

                            while (onattacks[this.petEffect2 - 100] == 0 && this.petEffect2 > 100 && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                            {
                                --this.petEffect2;
                            }
                        }

                        // Without ownership checks the scans above are skipped, so a stop value
                        // (13, 109 or 217) would remain; one step down turns it into the block's
                        // cap. Example in creative mode: 1 goes to 0, then 217, then 216.
                        if ((entityplayer.field_71075_bZ.field_75098_d || ObraRia.disableAbilityCards) && (this.petEffect2 == capWorld + 1 || this.petEffect2 == capPassive + 1 || this.petEffect2 == capOnAttack + 1))
                        {
                            --this.petEffect2;
                        }

                        chk2 = (GuiButton)this.field_146292_n.get(3);
                        chk2.field_146126_j = I18n.func_135052_a("guicp.ability." + this.petEffect2, new Object[] {chk2});
                    }
                    else
                    {
                        this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("obraria:buzzer"), 1.0F));
                    }

                    break;
                // Slot 2 forward for the > button; same steps as case 3.
                case 8:
                    if (this.unlockLevel2 > 0)
                    {
                        ++this.petEffect2;

                        if (this.petEffect2 > 1 && this.petEffect2 < capPassive + 1 && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (passives[this.petEffect2] == 0 && this.petEffect2 < capPassive + 1)
                            {
                                ++this.petEffect2;
                            }
                        }
                        else if (this.petEffect2 > 100 && this.petEffect2 < capOnAttack + 1 && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (onattacks[this.petEffect2 - 100] == 0 && this.petEffect2 < capOnAttack + 1)
                            {
                                ++this.petEffect2;
                            }
                        }
                        else if (this.petEffect2 > 200 && this.petEffect2 < capWorld + 1 && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (worlds[this.petEffect2 - 200] == 0 && this.petEffect2 < capWorld + 1)
                            {
                                ++this.petEffect2;
                            }
                        }

                        if (this.petEffect2 == (capWorld + 1))
                        {
                            this.petEffect2 = 1;
                        }
                        else if (this.petEffect2 == (capPassive + 1))
                        {
                            this.petEffect2 = 100;
                        }
                        else if (this.petEffect2 == (capOnAttack + 1))
                        {
                            this.petEffect2 = 200;
                        }

                        chk = (GuiButton)this.field_146292_n.get(3);
                        chk.field_146126_j = I18n.func_135052_a("guicp.ability." + this.petEffect2, new Object[] {chk});
                    }
                    else
                    {
                        this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("obraria:buzzer"), 1.0F));
                    }

                    break;
                // Slot 3 back: the same as slot 2 but over five blocks, with 0 going to 408, 99 to
                // 13, 199 to 109, 299 to 217 and 399 to 312, each followed by a downward scan.
                case 9:
                    if (this.unlockLevel3 > 0)
                    {
                        --this.petEffect3;

                        if (this.petEffect3 > 0 && this.petEffect3 < capPassive && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (passives[this.petEffect3] == 0 && this.petEffect3 > 0 && this.petEffect3 < capPassive)
                            {
                                --this.petEffect3;
                            }
                        }
                        else if (this.petEffect3 > 100 && this.petEffect3 < capOnAttack && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (onattacks[this.petEffect3 - 100] == 0 && this.petEffect3 > 100 && this.petEffect3 < capOnAttack)
                            {
                                --this.petEffect3;
                            }
                        }
                        else if (this.petEffect3 > 200 && this.petEffect3 < capWorld && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (worlds[this.petEffect3 - 200] == 0 && this.petEffect3 > 200 && this.petEffect3 < capWorld)
                            {
                                --this.petEffect3;
                            }
                        }
                        else if (this.petEffect3 > 300 && this.petEffect3 < capActive && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (actives[this.petEffect3 - 300] == 0 && this.petEffect3 > 300 && this.petEffect3 < capActive)
                            {
                                --this.petEffect3;
                            }
                        }
                        else if (this.petEffect3 > 400 && this.petEffect3 < capAOE && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (aoes[this.petEffect3 - 400] == 0 && this.petEffect3 > 400 && this.petEffect3 < capAOE)
                            {
                                --this.petEffect3;
                            }
                        }

                        if (this.petEffect3 <= 0)
                        {
                            this.petEffect3 = capAOE + 1;

                            while (aoes[this.petEffect3 - 400] == 0 && this.petEffect3 > 400 & !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                            {
                                --this.petEffect3;
                            }
                        }
                        else if (this.petEffect3 == 99)
                        {
                            this.petEffect3 = capPassive + 1;

                            while (passives[this.petEffect3] == 0 && this.petEffect3 > 0 & !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                            {
                                --this.petEffect3;
                            }
                        }
                        else if (this.petEffect3 == 199)
                        {
                            this.petEffect3 = capOnAttack + 1;

                            while (onattacks[this.petEffect3 - 100] == 0 && this.petEffect3 > 100 & !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                            {
                                --this.petEffect3;
                            }
                        }
                        else if (this.petEffect3 == 299)
                        {
                            this.petEffect3 = capWorld + 1;

                            while (worlds[this.petEffect3 - 200] == 0 && this.petEffect3 > 200 & !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                            {
                                --this.petEffect3;
                            }
                        }
                        else if (this.petEffect3 == 399)
                        {
                            this.petEffect3 = capActive + 1;

                            while (actives[this.petEffect3 - 300] == 0 && this.petEffect3 > 300 & !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                            {
                                --this.petEffect3;
                            }
                        }

                        // Same cap correction for all five stop values when ownership is not
                        // checked: 408 becomes 407, 312 becomes 311, and so on.
                        if ((entityplayer.field_71075_bZ.field_75098_d || ObraRia.disableAbilityCards) && (this.petEffect3 == capWorld + 1 || this.petEffect3 == capPassive + 1 || this.petEffect3 == capAOE + 1 || this.petEffect3 == capActive + 1 || this.petEffect3 == capOnAttack + 1))
                        {
                            --this.petEffect3;
                        }

                        chk2 = (GuiButton)this.field_146292_n.get(4);
                        chk2.field_146126_j = I18n.func_135052_a("guicp.ability." + this.petEffect3, new Object[] {chk2});
                    }
                    else
                    {
                        this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("obraria:buzzer"), 1.0F));
                    }

                    break;
                // Slot 3 forward for the > button; same steps as case 4.
                case 10:
                    if (this.unlockLevel3 > 0)
                    {
                        ++this.petEffect3;

                        if (this.petEffect3 > 1 && this.petEffect3 < capPassive + 1 && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (passives[this.petEffect3] == 0 && this.petEffect3 < capPassive + 1)
                            {
                                ++this.petEffect3;
                            }
                        }
                        else if (this.petEffect3 > 100 && this.petEffect3 < capOnAttack + 1 && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (onattacks[this.petEffect3 - 100] == 0 && this.petEffect3 < capOnAttack + 1)
                            {
                                ++this.petEffect3;
                            }
                        }
                        else if (this.petEffect3 > 200 && this.petEffect3 < capWorld + 1 && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (worlds[this.petEffect3 - 200] == 0 && this.petEffect3 < capWorld + 1)
                            {
                                ++this.petEffect3;
                            }
                        }
                        else if (this.petEffect3 > 300 && this.petEffect3 < capActive + 1 && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (actives[this.petEffect3 - 300] == 0 && this.petEffect3 < capActive + 1)
                            {
                                ++this.petEffect3;
                            }
                        }
                        else if (this.petEffect3 > 400 && this.petEffect3 < capAOE + 1 && !entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (aoes[this.petEffect3 - 400] == 0 && this.petEffect3 < capAOE + 1)
                            {
                                ++this.petEffect3;
                            }
                        }

                        if (this.petEffect3 == (capAOE + 1))
                        {
                            this.petEffect3 = 1;
                        }
                        else if (this.petEffect3 == (capPassive + 1))
                        {
                            this.petEffect3 = 100;
                        }
                        else if (this.petEffect3 == (capOnAttack + 1))
                        {
                            this.petEffect3 = 200;
                        }
                        else if (this.petEffect3 == (capWorld + 1))
                        {
                            this.petEffect3 = 300;
                        }
                        else if (this.petEffect3 == (capActive + 1))
                        {
                            this.petEffect3 = 400;
                        }

                        chk = (GuiButton)this.field_146292_n.get(4);
                        chk.field_146126_j = I18n.func_135052_a("guicp.ability." + this.petEffect3, new Object[] {chk});
                    }
                    else
                    {
                        this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("obraria:buzzer"), 1.0F));
                    }

                    break;
                // Next: switches to page 1 (food and sound).
                case 11:
                    this.page2();
                    break;
                // Slot 1 level. A fully unlocked slot cycles 1, 2, 3, 1; otherwise the level can
                // only rise while it is below the unlock level. With unlock 2, level 1 becomes 2
                // and the next click buzzes.
                case 12:
                    if (this.unlockLevel1 >= 3)
                    {
                        ++this.petLevel1;

                        if (this.petLevel1 >= 4)
                        {
                            this.petLevel1 = 1;
                        }
                    }
                    else if (this.unlockLevel1 > this.petLevel1)
                    {
                        ++this.petLevel1;

                        if (this.petLevel1 >= 4)
                        {
                            this.petLevel1 = 1;
                        }
                    }
                    else
                    {
                        this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("obraria:buzzer"), 1.0F));
                    }

                    // The label is refreshed even after a buzz, which leaves it unchanged.
                    chk = (GuiButton)this.field_146292_n.get(12);
                    chk.field_146126_j = I18n.func_135052_a(this.petLevel1 + "", new Object[] {chk});
                    break;
                // Slot 1 upgrade. One item is taken from the first inventory stack of the cost
                // item, both unlock and level rise by one, the tag is updated and
                // cp.custompetunlock is sent. Example: unlock 1, level 1 and a cost item in slot 5
                // become unlock 2, level 2, with one item gone from slot 5.
                case 13:
                    if (this.unlockLevel1 < 3)
                    {
                        boolean payFlag = false;

                        for (k = 0; k < entityplayer.field_71071_by.func_70302_i_(); ++k)
                        {
                            slotStack = entityplayer.field_71071_by.func_70301_a(k);

                            // An empty or mismatched slot is skipped, except in creative mode,
                            // where slot 0 counts as paid without a check and nothing is taken.
                            if (slotStack == null || slotStack.func_77973_b() != upLevel1.func_77973_b())
                            {
                                if (!entityplayer.field_71075_bZ.field_75098_d)
                                {
                                    continue;
                                }
                            }

                            payFlag = true;

                            if (!entityplayer.field_71075_bZ.field_75098_d)
                            {
                                // Taking the last item empties the slot. removeItem clears the
                                // first slot holding this item, which is the same slot this scan
                                // found first.
                                --slotStack.field_77994_a;

                                if (slotStack.field_77994_a == 0)
                                {
                                    this.removeItem(entityplayer, slotStack);
                                }
                            }

                            ++this.unlockLevel1;
                            ++this.petLevel1;

                            // Keeps unlock at least equal to level; for example, unlock 1 with
                            // level 2 becomes unlock 2, level 3 after the increments, and then
                            // unlock 3.
                            if (this.unlockLevel1 < this.petLevel1)
                            {
                                this.unlockLevel1 = this.petLevel1;
                            }

                            this.currentItem.field_77990_d.func_74768_a("unlockLevel1", this.unlockLevel1);
                            this.currentItem.field_77990_d.func_74768_a("petLevel1", this.petLevel1);
                            // Unlock payload: int entity id, byte dimension, three unlock bytes,
                            // then three level ints.
                            ByteBuf data3 = Unpooled.buffer();
                            data3.writeInt(this.field_146297_k.field_71439_g.func_145782_y());
                            data3.writeByte((byte)this.field_146297_k.field_71439_g.field_71093_bK);
                            data3.writeByte((byte)this.unlockLevel1);
                            data3.writeByte((byte)this.unlockLevel2);
                            data3.writeByte((byte)this.unlockLevel3);
                            data3.writeInt(this.petLevel1);
                            data3.writeInt(this.petLevel2);
                            data3.writeInt(this.petLevel3);
                            C17PacketCustomPayload packetUnlock = new C17PacketCustomPayload("cp.custompetunlock", data3);
                            this.field_146297_k.field_71439_g.field_71174_a.func_147297_a(packetUnlock);
                            chk2 = (GuiButton)this.field_146292_n.get(12);
                            chk2.field_146126_j = I18n.func_135052_a(this.petLevel1 + "", new Object[] {chk2});
                            chk2 = (GuiButton)this.field_146292_n.get(2);
                            chk2.field_146126_j = I18n.func_135052_a("guicp.ability." + this.petEffect1, new Object[] {chk2});

                            if (this.unlockLevel1 >= 3)
                            {
                                chk2 = (GuiButton)this.field_146292_n.get(13);
                                chk2.field_146125_m = false;
                            }

                            // Leaves the inventory loop, not the switch, after one payment, so a
                            // click buys at most one step.
                            break;
                        }

                        // The sound reports the outcome: cha_ching when a stack paid, buzzer when
                        // no slot held the cost item.
                        if (payFlag)
                        {
                            this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("obraria:cha_ching"), 1.0F));
                        }
                        else
                        {
                            this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("obraria:buzzer"), 1.0F));
                        }
                    }

                    break;
                // Slot 2 level; same rules as slot 1.
                case 14:
                    if (this.unlockLevel2 >= 3)
                    {
                        ++this.petLevel2;

                        if (this.petLevel2 >= 4)
                        {
                            this.petLevel2 = 1;
                        }
                    }
                    else if (this.unlockLevel2 > this.petLevel2)
                    {
                        ++this.petLevel2;

                        if (this.petLevel2 >= 4)
                        {
                            this.petLevel2 = 2;
                        }
                    }
                    else
                    {
                        this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("obraria:buzzer"), 1.0F));
                    }

                    chk2 = (GuiButton)this.field_146292_n.get(14);
                    chk2.field_146126_j = I18n.func_135052_a(this.petLevel2 + "", new Object[] {chk2});
                    break;
                // Slot 2 upgrade, with the same steps as slot 1 written as a while loop. Because
                // of the ||, creative mode qualifies at slot 0 without a stack check.
                case 15:
                    if (this.unlockLevel2 < 3)
                    {
                        boolean payFlag = false;
                        k = 0;

                        while (true)
                        {
                            if (k < entityplayer.field_71071_by.func_70302_i_())
                            {
                                slotStack = entityplayer.field_71071_by.func_70301_a(k);

                                if (slotStack != null && slotStack.func_77973_b() == upLevel2.func_77973_b() || entityplayer.field_71075_bZ.field_75098_d)
                                {
                                    if (!entityplayer.field_71075_bZ.field_75098_d)
                                    {
                                        --slotStack.field_77994_a;

                                        if (slotStack.field_77994_a == 0)
                                        {
                                            this.removeItem(entityplayer, slotStack);
                                        }
                                    }

                                    ++this.unlockLevel2;
                                    ++this.petLevel2;

                                    if (this.unlockLevel2 < this.petLevel2)
                                    {
                                        this.unlockLevel2 = this.petLevel2;
                                    }

                                    this.currentItem.field_77990_d.func_74768_a("unlockLevel2", this.unlockLevel2);
                                    this.currentItem.field_77990_d.func_74768_a("petLevel2", this.petLevel2);
                                    ByteBuf data3 = Unpooled.buffer();
                                    data3.writeInt(this.field_146297_k.field_71439_g.func_145782_y());
                                    data3.writeByte((byte)this.field_146297_k.field_71439_g.field_71093_bK);
                                    data3.writeByte((byte)this.unlockLevel1);
                                    data3.writeByte((byte)this.unlockLevel2);
                                    data3.writeByte((byte)this.unlockLevel3);
                                    data3.writeInt(this.petLevel1);
                                    data3.writeInt(this.petLevel2);
                                    data3.writeInt(this.petLevel3);
                                    C17PacketCustomPayload packetUnlock = new C17PacketCustomPayload("cp.custompetunlock", data3);
                                    this.field_146297_k.field_71439_g.field_71174_a.func_147297_a(packetUnlock);
                                    payFlag = true;
                                    chk4 = (GuiButton)this.field_146292_n.get(14);
                                    chk4.field_146126_j = I18n.func_135052_a(this.petLevel2 + "", new Object[] {chk4});
                                    chk4 = (GuiButton)this.field_146292_n.get(3);
                                    chk4.field_146126_j = I18n.func_135052_a("guicp.ability." + this.petEffect2, new Object[] {chk4});

                                    if (this.unlockLevel2 >= 3)
                                    {
                                        chk4 = (GuiButton)this.field_146292_n.get(15);
                                        chk4.field_146125_m = false;
                                    }

                                    break;
                                }

                                ++k;
                                continue;
                            }

                            break;
                        }

                        if (payFlag)
                        {
                            this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("obraria:cha_ching"), 1.0F));
                        }
                        else
                        {
                            this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("obraria:buzzer"), 1.0F));
                        }
                    }

                    break;
                // Slot 3 level; same rules as slot 1.
                case 16:
                    if (this.unlockLevel3 >= 3)
                    {
                        ++this.petLevel3;

                        if (this.petLevel3 >= 4)
                        {
                            this.petLevel3 = 1;
                        }
                    }
                    else if (this.unlockLevel3 > this.petLevel3)
                    {
                        ++this.petLevel3;

                        if (this.petLevel3 >= 4)
                        {
                            this.petLevel3 = 2;
                        }
                    }
                    else
                    {
                        this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("obraria:buzzer"), 1.0F));
                    }

                    chk3 = (GuiButton)this.field_146292_n.get(16);
                    chk3.field_146126_j = I18n.func_135052_a(this.petLevel3 + "", new Object[] {chk3});
                    break;
                // Slot 3 upgrade; same steps as slot 2, using the third cost item.
                case 17:
                    if (this.unlockLevel3 < 3)
                    {
                        boolean payFlag = false;
                        k = 0;

                        while (true)
                        {
                            if (k < entityplayer.field_71071_by.func_70302_i_())
                            {
                                slotStack = entityplayer.field_71071_by.func_70301_a(k);

                                if (slotStack != null && slotStack.func_77973_b() == upLevel3.func_77973_b() || entityplayer.field_71075_bZ.field_75098_d)
                                {
                                    if (!entityplayer.field_71075_bZ.field_75098_d)
                                    {
                                        --slotStack.field_77994_a;

                                        if (slotStack.field_77994_a == 0)
                                        {
                                            this.removeItem(entityplayer, slotStack);
                                        }
                                    }

                                    ++this.unlockLevel3;
                                    ++this.petLevel3;

                                    if (this.unlockLevel3 < this.petLevel3)
                                    {
                                        this.unlockLevel3 = this.petLevel3;
                                    }

                                    this.currentItem.field_77990_d.func_74768_a("unlockLevel3", this.unlockLevel3);
                                    this.currentItem.field_77990_d.func_74768_a("petLevel3", this.petLevel3);
                                    ByteBuf data3 = Unpooled.buffer();
                                    data3.writeInt(this.field_146297_k.field_71439_g.func_145782_y());
                                    data3.writeByte((byte)this.field_146297_k.field_71439_g.field_71093_bK);
                                    data3.writeByte((byte)this.unlockLevel1);
                                    data3.writeByte((byte)this.unlockLevel2);
                                    data3.writeByte((byte)this.unlockLevel3);
                                    data3.writeInt(this.petLevel1);
                                    data3.writeInt(this.petLevel2);
                                    data3.writeInt(this.petLevel3);
                                    C17PacketCustomPayload packetUnlock = new C17PacketCustomPayload("cp.custompetunlock", data3);
                                    this.field_146297_k.field_71439_g.field_71174_a.func_147297_a(packetUnlock);
                                    payFlag = true;
                                    chk4 = (GuiButton)this.field_146292_n.get(16);
                                    chk4.field_146126_j = I18n.func_135052_a(this.petLevel3 + "", new Object[] {chk4});
                                    chk4 = (GuiButton)this.field_146292_n.get(4);
                                    chk4.field_146126_j = I18n.func_135052_a("guicp.ability." + this.petEffect3, new Object[] {chk4});

                                    if (this.unlockLevel3 >= 3)
                                    {
                                        chk4 = (GuiButton)this.field_146292_n.get(17);
                                        chk4.field_146125_m = false;
                                    }

                                    break;
                                }

                                ++k;
                                continue;
                            }

                            break;
                        }

                        if (payFlag)
                        {
                            this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("obraria:cha_ching"), 1.0F));
                        }
                        else
                        {
                            this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("obraria:buzzer"), 1.0F));
                        }
                    }

                    break;
                // Randomize: picks a name, abilities, levels, food, sound, pitch, template and
                // colours, arms the reveal and the tier report, then switches to page 3.
                case 18:
                    Random rand = new Random();
                    // One of three randomize sounds, obraria:randomize1 to obraria:randomize3.
                    int randSound = rand.nextInt(3) + 1;
                    this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("obraria:randomize" + randSound), 1.0F));
                    this.randPull = true;
                    int nameIndex = rand.nextInt(this.randomNames.length);
                    this.petName.func_146180_a(this.randomNames[nameIndex]);
                    this.petName.func_146196_d();
                    this.petName.func_146195_b(false);
                    // Slot 1 gets a passive from 2 to capPassive: nextInt(11) + 2.
                    this.petEffect1 = rand.nextInt(capPassive - 1) + 2;

                    // The level draw needs a positive bound: when ownership applies the level is 1
                    // to unlockLevel1, otherwise 1 to 3. Slot 1's level changes only when its
                    // unlock is above 0.
                    if (this.unlockLevel1 > 0)
                    {
                        if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            this.petLevel1 = rand.nextInt(this.unlockLevel1) + 1;
                        }
                        else
                        {
                            this.petLevel1 = rand.nextInt(3) + 1;
                        }

                        if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (this.petEffect1 == 1)
                            {
                                this.petEffect1 = rand.nextInt(capPassive - 1) + 2;
                            }
                        }
                    }

                    // Slot 2 is rolled when it is unlocked or when ownership is not checked; the
                    // draws do not consult the ownership flags. When ownership applies, this
                    // condition guarantees unlockLevel2 > 0 before nextInt(unlockLevel2), which
                    // needs a positive bound.
                    if (this.unlockLevel2 > 0 || entityplayer.field_71075_bZ.field_75098_d || ObraRia.disableAbilityCards)
                    {
                        // First a block is chosen uniformly, then an id inside it: passives 2 to
                        // 12, the capOnAttack block 101 to 108 (nextInt(8) + 101), or the capWorld
                        // block 201 to 216.
                        int randType = rand.nextInt(3);

                        if (randType == 0)
                        {
                            this.petEffect2 = rand.nextInt(capPassive - 1) + 2;

                            if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                            {
                                this.petLevel2 = rand.nextInt(this.unlockLevel2) + 1;
                            }
                            else
                            {
                                this.petLevel2 = rand.nextInt(3) + 1;
                            }
                        }
                        else if (randType == 1)
                        {
                            this.petEffect2 = rand.nextInt(capOnAttack - 100) + 101;

                            if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                            {
                                this.petLevel2 = rand.nextInt(this.unlockLevel2) + 1;
                            }
                            else
                            {
                                this.petLevel2 = rand.nextInt(3) + 1;
                            }
                        }
                        else if (randType == 2)
                        {
                            this.petEffect2 = rand.nextInt(capWorld - 200) + 201;

                            if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                            {
                                this.petLevel2 = rand.nextInt(this.unlockLevel2) + 1;
                            }
                            else
                            {
                                this.petLevel2 = rand.nextInt(3) + 1;
                            }
                        }

                        // When ownership applies, an id equal to a block cap or to 1 is redrawn,
                        // block and level together, until it is none of those; for example, a draw
                        // of 108 is redrawn.
                        if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (this.petEffect2 == capPassive || this.petEffect2 == capOnAttack || this.petEffect2 == capWorld || this.petEffect2 == 1)
                            {
                                randType = rand.nextInt(3);

                                if (randType == 0)
                                {
                                    this.petEffect2 = rand.nextInt(capPassive - 1) + 2;

                                    if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                                    {
                                        this.petLevel2 = rand.nextInt(this.unlockLevel2) + 1;
                                    }
                                    else
                                    {
                                        this.petLevel2 = rand.nextInt(3) + 1;
                                    }
                                }
                                else if (randType == 1)
                                {
                                    this.petEffect2 = rand.nextInt(capOnAttack - 100) + 101;

                                    if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                                    {
                                        this.petLevel2 = rand.nextInt(this.unlockLevel2) + 1;
                                    }
                                    else
                                    {
                                        this.petLevel2 = rand.nextInt(3) + 1;
                                    }
                                }
                                else if (randType == 2)
                                {
                                    this.petEffect2 = rand.nextInt(capWorld - 200) + 201;

                                    if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                                    {
                                        this.petLevel2 = rand.nextInt(this.unlockLevel2) + 1;
                                    }
                                    else
                                    {
                                        this.petLevel2 = rand.nextInt(3) + 1;
                                    }
                                }
                            }
                        }

                        if ((entityplayer.field_71075_bZ.field_75098_d || ObraRia.disableAbilityCards) && this.petEffect2 == 1)
                        {
                            ++this.petEffect2;
                        }
                    }

                    // Slot 3 works the same way over five blocks, adding the capActive block 301
                    // to 311 and the capAOE block 401 to 407.
                    if (this.unlockLevel3 > 0 || entityplayer.field_71075_bZ.field_75098_d || ObraRia.disableAbilityCards)
                    {
                        int randType = rand.nextInt(5);

                        if (randType == 0)
                        {
                            this.petEffect3 = rand.nextInt(capPassive - 1) + 2;

                            if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                            {
                                this.petLevel3 = rand.nextInt(this.unlockLevel3) + 1;
                            }
                            else
                            {
                                this.petLevel3 = rand.nextInt(3) + 1;
                            }
                        }
                        else if (randType == 1)
                        {
                            this.petEffect3 = rand.nextInt(capOnAttack - 100) + 101;

                            if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                            {
                                this.petLevel3 = rand.nextInt(this.unlockLevel3) + 1;
                            }
                            else
                            {
                                this.petLevel3 = rand.nextInt(3) + 1;
                            }
                        }
                        else if (randType == 2)
                        {
                            this.petEffect3 = rand.nextInt(capWorld - 200) + 201;

                            if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                            {
                                this.petLevel3 = rand.nextInt(this.unlockLevel3) + 1;
                            }
                            else
                            {
                                this.petLevel3 = rand.nextInt(3) + 1;
                            }
                        }
                        else if (randType == 3)
                        {
                            this.petEffect3 = rand.nextInt(capActive - 300) + 301;

                            if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                            {
                                this.petLevel3 = rand.nextInt(this.unlockLevel3) + 1;
                            }
                            else
                            {
                                this.petLevel3 = rand.nextInt(3) + 1;
                            }
                        }
                        else if (randType == 4)
                        {
                            this.petEffect3 = rand.nextInt(capAOE - 400) + 401;

                            if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                            {
                                this.petLevel3 = rand.nextInt(this.unlockLevel3) + 1;
                            }
                            else
                            {
                                this.petLevel3 = rand.nextInt(3) + 1;
                            }
                        }

                        // Same redraw rule as slot 2, here against all five caps and 1.
                        if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (this.petEffect3 == capPassive || this.petEffect3 == capOnAttack || this.petEffect3 == capWorld || this.petEffect3 == capActive || this.petEffect3 == capAOE || this.petEffect3 == 1)
                            {
                                randType = rand.nextInt(5);

                                if (randType == 0)
                                {
                                    this.petEffect3 = rand.nextInt(capPassive - 1) + 2;

                                    if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                                    {
                                        this.petLevel3 = rand.nextInt(this.unlockLevel3) + 1;
                                    }
                                    else
                                    {
                                        this.petLevel3 = rand.nextInt(3) + 1;
                                    }
                                }
                                else if (randType == 1)
                                {
                                    this.petEffect3 = rand.nextInt(capOnAttack - 100) + 101;

                                    if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                                    {
                                        this.petLevel3 = rand.nextInt(this.unlockLevel3) + 1;
                                    }
                                    else
                                    {
                                        this.petLevel3 = rand.nextInt(3) + 1;
                                    }
                                }
                                else if (randType == 2)
                                {
                                    this.petEffect3 = rand.nextInt(capWorld - 200) + 201;

                                    if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                                    {
                                        this.petLevel3 = rand.nextInt(this.unlockLevel3) + 1;
                                    }
                                    else
                                    {
                                        this.petLevel3 = rand.nextInt(3) + 1;
                                    }
                                }
                                else if (randType == 3)
                                {
                                    this.petEffect3 = rand.nextInt(capActive - 300) + 301;

                                    if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                                    {
                                        this.petLevel3 = rand.nextInt(this.unlockLevel3) + 1;
                                    }
                                    else
                                    {
                                        this.petLevel3 = rand.nextInt(3) + 1;
                                    }
                                }
                                else if (randType == 4)
                                {
                                    this.petEffect3 = rand.nextInt(capAOE - 400) + 401;

                                    if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                                    {
                                        this.petLevel3 = rand.nextInt(this.unlockLevel3) + 1;
                                    }
                                    else
                                    {
                                        this.petLevel3 = rand.nextInt(3) + 1;
                                    }
                                }
                            }
                        }

                        if ((entityplayer.field_71075_bZ.field_75098_d || ObraRia.disableAbilityCards) && this.petEffect3 == 1)
                        {
                            ++this.petEffect3;
                        }
                    }

                    // Arms the one-time tier report sent by the page-3 draw.
                    this.winnerFlag = true;
                    // Food 1 to 7 and sound 1 to 64, so neither lands on the none index 0.
                    this.petFood = rand.nextInt(this.foodList.length - 1) + 1;
                    this.petSound = rand.nextInt(this.petSounds.length - 1) + 1;
                    // Pitch magnitude is 1 to 100 and is negated on a coin flip, so it falls in
                    // -100 to -1 or 1 to 100 and is never 0.
                    int randPitch = rand.nextInt(100) + 1;
                    int randPitchOrdinal = rand.nextInt(2);
                    this.petPitch = randPitch;

                    if (randPitchOrdinal == 0)
                    {
                        this.petPitch *= -1;
                    }

                    // Template 1 to 14, written to the tag at once for the preview; Cancel
                    // restores origTemplate.
                    this.petTemplate = rand.nextInt(14) + 1;
                    this.currentItem.field_77990_d.func_74768_a("petTemplate", this.petTemplate);
                    // Colours are drawn from 0 to 99. A dark result (all three below 25, or a sum
                    // below 75, such as 10, 20, 30 summing to 60) is redrawn once, and the second
                    // draw is kept whatever it is.
                    int randRed = rand.nextInt(100);
                    int randGreen = rand.nextInt(100);
                    int randBlue = rand.nextInt(100);

                    if (randRed < 25 && randGreen < 25 && randBlue < 25 || randRed + randGreen + randBlue < 75)
                    {
                        randRed = rand.nextInt(100);
                        randGreen = rand.nextInt(100);
                        randBlue = rand.nextInt(100);
                    }

                    this.petRed = randRed;
                    this.petGreen = randGreen;
                    this.petBlue = randBlue;
                    // page4() shows the result page; its draw starts the timers because randPull
                    // is set.
                    this.page4();
            }
        }
        else if (this.page == 1)
        {
            // Page 1 (food, sound, pitch). Cancel and Accept repeat page 0's steps, except that
            // Accept here does not apply the grey default.
            switch (button.field_146127_k)
            {
                case 0:
                    if (this.origTemplate != this.petTemplate)
                    {
                        this.currentItem.field_77990_d.func_74768_a("petTemplate", this.origTemplate);
                    }

                    this.currentItem.field_77990_d.func_74768_a("unlockLevel1", this.unlockLevel1);
                    this.currentItem.field_77990_d.func_74768_a("unlockLevel2", this.unlockLevel2);
                    this.currentItem.field_77990_d.func_74768_a("unlockLevel3", this.unlockLevel3);
                    this.field_146297_k.func_147108_a(null);
                    break;
                case 1:
                    this.newName = this.petName.func_146179_b();

                    if (this.currentItem != null && !this.currentItem.func_82837_s() && this.newName.equals(this.currentItem.func_82833_r()))
                    {
                        this.newName = "Custom Pet";
                    }

                    NBTTagCompound caps = new NBTTagCompound();
                    this.field_146297_k.field_71439_g.field_71075_bZ.func_75095_b(caps);
                    this.currentItem.func_151001_c(this.newName);
                    this.field_146297_k.field_71439_g.func_70062_b(0, this.currentItem);
                    byte[] nameData = this.newName.getBytes(Charsets.UTF_8);
                    ByteBuf data = Unpooled.buffer();
                    data.writeInt(this.field_146297_k.field_71439_g.func_145782_y());
                    data.writeByte((byte)this.field_146297_k.field_71439_g.field_71093_bK);
                    data.writeInt(this.petEffect1);
                    data.writeInt(this.petEffect2);
                    data.writeInt(this.petEffect3);
                    data.writeByte((byte)this.petLevel1);
                    data.writeByte((byte)this.petLevel2);
                    data.writeByte((byte)this.petLevel3);
                    data.writeByte((byte)this.unlockLevel1);
                    data.writeByte((byte)this.unlockLevel2);
                    data.writeByte((byte)this.unlockLevel3);
                    data.writeByte((byte)this.petRed);
                    data.writeByte((byte)this.petGreen);
                    data.writeByte((byte)this.petBlue);
                    data.writeByte((byte)this.petTemplate);
                    data.writeShort((short)this.petSound);
                    data.writeShort((short)this.petPitch);
                    data.writeShort((short)this.petFood);
                    data.writeShort((short)nameData.length);
                    data.writeBytes(nameData);
                    C17PacketCustomPayload packet = new C17PacketCustomPayload("cp.custompet", data);
                    this.field_146297_k.field_71439_g.field_71174_a.func_147297_a(packet);
                    this.currentItem.field_77990_d.func_74768_a("petEffect1", this.petEffect1);
                    this.currentItem.field_77990_d.func_74768_a("petEffect2", this.petEffect2);
                    this.currentItem.field_77990_d.func_74768_a("petEffect3", this.petEffect3);
                    this.currentItem.field_77990_d.func_74768_a("petLevel1", this.petLevel1);
                    this.currentItem.field_77990_d.func_74768_a("petLevel2", this.petLevel2);
                    this.currentItem.field_77990_d.func_74768_a("petLevel3", this.petLevel3);
                    this.currentItem.field_77990_d.func_74768_a("unlockLevel1", this.unlockLevel1);
                    this.currentItem.field_77990_d.func_74768_a("unlockLevel2", this.unlockLevel2);
                    this.currentItem.field_77990_d.func_74768_a("unlockLevel3", this.unlockLevel3);
                    this.currentItem.field_77990_d.func_74768_a("petRed", this.petRed);
                    this.currentItem.field_77990_d.func_74768_a("petGreen", this.petGreen);
                    this.currentItem.field_77990_d.func_74768_a("petBlue", this.petBlue);
                    this.currentItem.field_77990_d.func_74768_a("petTemplate", this.petTemplate);
                    this.origTemplate = this.petTemplate;
                    this.currentItem.field_77990_d.func_74768_a("petSound", this.petSound);
                    this.currentItem.field_77990_d.func_74768_a("petPitch", this.petPitch);
                    this.currentItem.field_77990_d.func_74768_a("petFood", this.petFood);
                    this.currentItem.field_77990_d.func_74778_a("designer", entityplayer.getDisplayName());
                    this.field_146297_k.func_147108_a(null);
                    break;
                // Prev goes back to page 0; Next (case 3) goes on to page 2 for shape and colour.
                case 2:
                    this.page1();
                    break;
                case 3:
                    this.page3();
                    break;
                // Food forward, wrapping from the last index to 0: with 8 entries, 7 goes to 8 and
                // wraps to 0.
                case 4:
                    ++this.petFood;

                    if (this.petFood == this.foodList.length)
                    {
                        this.petFood = 0;
                    }

                    GuiButton chk = (GuiButton)this.field_146292_n.get(4);
                    String chkString;

                    if (this.petFood > 0 && this.foodList[this.petFood] != null)
                    {
                        chkString = this.foodList[this.petFood].func_82833_r();
                    }
                    else
                    {
                        chkString = StatCollector.func_74838_a("guicp.selectfood");
                    }

                    // The food label is already a display name or translated text, and it is
                    // looked up again before being set.
                    chk.field_146126_j = I18n.func_135052_a(StatCollector.func_74838_a(chkString), new Object[] {chk});
                    break;
                // Food back: 0 goes to -1 and wraps to 7.
                case 5:
                    --this.petFood;

                    if (this.petFood == -1)
                    {
                        this.petFood = this.foodList.length - 1;
                    }

                    GuiButton chk2b = (GuiButton)this.field_146292_n.get(4);

                    if (this.petFood > 0 && this.foodList[this.petFood] != null)
                    {
                        chkString = this.foodList[this.petFood].func_82833_r();
                    }
                    else
                    {
                        chkString = StatCollector.func_74838_a("guicp.selectfood");
                    }

                    chk2b.field_146126_j = I18n.func_135052_a(StatCollector.func_74838_a(chkString), new Object[] {chk2b});
                    break;
                case 6:
                    ++this.petFood;

                    if (this.petFood == this.foodList.length)
                    {
                        this.petFood = 0;
                    }

                    GuiButton chk3 = (GuiButton)this.field_146292_n.get(4);

                    if (this.petFood > 0 && this.foodList[this.petFood] != null)
                    {
                        chkString = this.foodList[this.petFood].func_82833_r();
                    }
                    else
                    {
                        chkString = StatCollector.func_74838_a("guicp.selectfood");
                    }

                    chk3.field_146126_j = I18n.func_135052_a(StatCollector.func_74838_a(chkString), new Object[] {chk3});
                    break;
                // Jump by ten; these buttons are hidden by page2(). With only 8 entries any jump
                // leaves the range, so minus 10 lands on the last index and plus 10 on 0.
                case 7:
                    this.petFood -= 10;

                    if (this.petFood <= -1)
                    {
                        this.petFood = this.foodList.length - 1;
                    }

                    GuiButton chk4 = (GuiButton)this.field_146292_n.get(4);

                    if (this.petFood > 0 && this.foodList[this.petFood] != null)
                    {
                        chkString = this.foodList[this.petFood].func_82833_r();
                    }
                    else
                    {
                        chkString = StatCollector.func_74838_a("guicp.selectfood");
                    }

                    chk4.field_146126_j = I18n.func_135052_a(StatCollector.func_74838_a(chkString), new Object[] {chk4});
                    break;
                case 8:
                    this.petFood += 10;

                    if (this.petFood >= this.foodList.length)
                    {
                        this.petFood = 0;
                    }

                    GuiButton chk5 = (GuiButton)this.field_146292_n.get(4);

                    if (this.petFood > 0 && this.foodList[this.petFood] != null)
                    {
                        chkString = this.foodList[this.petFood].func_82833_r();
                    }
                    else
                    {
                        chkString = StatCollector.func_74838_a("guicp.selectfood");
                    }

                    chk5.field_146126_j = I18n.func_135052_a(StatCollector.func_74838_a(chkString), new Object[] {chk5});
                    break;
                // Sound forward, wrapping at petSoundNames.length to 0, which shows the
                // select-sound label.
                case 9:
                    ++this.petSound;

                    if (this.petSound == this.petSoundNames.length)
                    {
                        this.petSound = 0;
                    }

                    GuiButton chk6 = (GuiButton)this.field_146292_n.get(9);

                    if (this.petSound > 0)
                    {
                        chkString = this.petSoundNames[this.petSound];
                    }
                    else
                    {
                        chkString = StatCollector.func_74838_a("guicp.selectsound");
                    }

                    chk6.field_146126_j = I18n.func_135052_a(StatCollector.func_74838_a(chkString), new Object[] {chk6});
                    break;
                // Sound back: 0 goes to -1 and wraps to the last index.
                case 10:
                    --this.petSound;

                    if (this.petSound == -1)
                    {
                        this.petSound = this.petSoundNames.length - 1;
                    }

                    GuiButton chk7 = (GuiButton)this.field_146292_n.get(9);

                    if (this.petSound > 0)
                    {
                        chkString = this.petSoundNames[this.petSound];
                    }
                    else
                    {
                        chkString = StatCollector.func_74838_a("guicp.selectsound");
                    }

                    chk7.field_146126_j = I18n.func_135052_a(StatCollector.func_74838_a(chkString), new Object[] {chk7});
                    break;
                case 11:
                    ++this.petSound;

                    if (this.petSound == this.petSoundNames.length)
                    {
                        this.petSound = 0;
                    }

                    GuiButton chk8 = (GuiButton)this.field_146292_n.get(9);

                    if (this.petSound > 0)
                    {
                        chkString = this.petSoundNames[this.petSound];
                    }
                    else
                    {
                        chkString = StatCollector.func_74838_a("guicp.selectsound");
                    }

                    chk8.field_146126_j = I18n.func_135052_a(StatCollector.func_74838_a(chkString), new Object[] {chk8});
                    break;
                // Play preview: buzzes when no sound is chosen, otherwise sends cp.custompetsound
                // with entity id, dimension, sound index byte and pitch byte. A pitch from -100 to
                // 100 fits a signed byte, so -40 stays -40.
                case 12:
                    if (this.petSound == 0)
                    {
                        this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("obraria:buzzer"), 1.0F));
                    }
                    else
                    {
                        chkString = this.petSounds[this.petSound];
                        ByteBuf data2 = Unpooled.buffer();
                        data2.writeInt(this.field_146297_k.field_71439_g.func_145782_y());
                        data2.writeByte((byte)this.field_146297_k.field_71439_g.field_71093_bK);
                        data2.writeByte((byte)this.petSound);
                        data2.writeByte((byte)this.petPitch);
                        C17PacketCustomPayload packetSound = new C17PacketCustomPayload("cp.custompetsound", data2);
                        this.field_146297_k.field_71439_g.field_71174_a.func_147297_a(packetSound);
                    }

                    break;
                // Click on the pitch slider; drags are picked up by the drag handler instead.
                case 13:
                    GuiSlider pitchSlider = (GuiSlider)button;
                    this.petPitch = (int)pitchSlider.getValue();
                    break;
            }
        }
        else if (this.page == 2)
        {
            // Page 2 (template and colour). Cancel and Accept repeat page 1's steps.
            switch (button.field_146127_k)
            {
                case 0:
                    if (this.origTemplate != this.petTemplate)
                    {
                        this.currentItem.field_77990_d.func_74768_a("petTemplate", this.origTemplate);
                    }

                    this.currentItem.field_77990_d.func_74768_a("unlockLevel1", this.unlockLevel1);
                    this.currentItem.field_77990_d.func_74768_a("unlockLevel2", this.unlockLevel2);
                    this.currentItem.field_77990_d.func_74768_a("unlockLevel3", this.unlockLevel3);
                    this.field_146297_k.func_147108_a(null);
                    break;
                case 1:
                    this.newName = this.petName.func_146179_b();

                    if (this.currentItem != null && !this.currentItem.func_82837_s() && this.newName.equals(this.currentItem.func_82833_r()))
                    {
                        this.newName = "Custom Pet";
                    }

                    NBTTagCompound caps = new NBTTagCompound();
                    this.field_146297_k.field_71439_g.field_71075_bZ.func_75095_b(caps);
                    this.currentItem.func_151001_c(this.newName);
                    this.field_146297_k.field_71439_g.func_70062_b(0, this.currentItem);
                    byte[] nameData = this.newName.getBytes(Charsets.UTF_8);
                    ByteBuf data = Unpooled.buffer();
                    data.writeInt(this.field_146297_k.field_71439_g.func_145782_y());
                    data.writeByte((byte)this.field_146297_k.field_71439_g.field_71093_bK);
                    data.writeInt(this.petEffect1);
                    data.writeInt(this.petEffect2);
                    data.writeInt(this.petEffect3);
                    data.writeByte((byte)this.petLevel1);
                    data.writeByte((byte)this.petLevel2);
                    data.writeByte((byte)this.petLevel3);
                    data.writeByte((byte)this.unlockLevel1);
                    data.writeByte((byte)this.unlockLevel2);
                    data.writeByte((byte)this.unlockLevel3);
                    data.writeByte((byte)this.petRed);
                    data.writeByte((byte)this.petGreen);
                    data.writeByte((byte)this.petBlue);
                    data.writeByte((byte)this.petTemplate);
                    data.writeShort((short)this.petSound);
                    data.writeShort((short)this.petPitch);
                    data.writeShort((short)this.petFood);
                    data.writeShort((short)nameData.length);
                    data.writeBytes(nameData);
                    C17PacketCustomPayload packet = new C17PacketCustomPayload("cp.custompet", data);
                    this.field_146297_k.field_71439_g.field_71174_a.func_147297_a(packet);
                    this.currentItem.field_77990_d.func_74768_a("petEffect1", this.petEffect1);
                    this.currentItem.field_77990_d.func_74768_a("petEffect2", this.petEffect2);
                    this.currentItem.field_77990_d.func_74768_a("petEffect3", this.petEffect3);
                    this.currentItem.field_77990_d.func_74768_a("petLevel1", this.petLevel1);
                    this.currentItem.field_77990_d.func_74768_a("petLevel2", this.petLevel2);
                    this.currentItem.field_77990_d.func_74768_a("petLevel3", this.petLevel3);
                    this.currentItem.field_77990_d.func_74768_a("unlockLevel1", this.unlockLevel1);
                    this.currentItem.field_77990_d.func_74768_a("unlockLevel2", this.unlockLevel2);
                    this.currentItem.field_77990_d.func_74768_a("unlockLevel3", this.unlockLevel3);
                    this.currentItem.field_77990_d.func_74768_a("petRed", this.petRed);
                    this.currentItem.field_77990_d.func_74768_a("petGreen", this.petGreen);
                    this.currentItem.field_77990_d.func_74768_a("petBlue", this.petBlue);
                    this.currentItem.field_77990_d.func_74768_a("petTemplate", this.petTemplate);
                    this.origTemplate = this.petTemplate;
                    this.currentItem.field_77990_d.func_74768_a("petSound", this.petSound);
                    this.currentItem.field_77990_d.func_74768_a("petPitch", this.petPitch);
                    this.currentItem.field_77990_d.func_74768_a("petFood", this.petFood);
                    this.currentItem.field_77990_d.func_74778_a("designer", entityplayer.getDisplayName());
                    this.field_146297_k.func_147108_a(null);
                    break;
                // Template back, wrapping 1 to 0 and then 14. The tag is written at once so the
                // held stack shows the shape; Cancel or close write origTemplate back.
                case 3:
                    --this.petTemplate;

                    if (this.petTemplate <= 0)
                    {
                        this.petTemplate = 14;
                    }

                    this.currentItem.field_77990_d.func_74768_a("petTemplate", this.petTemplate);
                    break;
                // Template forward over 1 to 14. 0 is first treated as 1, so 0 goes to 2; 14 goes
                // to 15 and wraps to 1.
                case 4:
                    if (this.petTemplate == 0)
                    {
                        this.petTemplate = 1;
                    }

                    ++this.petTemplate;

                    if (this.petTemplate >= 15)
                    {
                        this.petTemplate = 1;

                    }

                    this.currentItem.field_77990_d.func_74768_a("petTemplate", this.petTemplate);
                    break;
                // Prev returns to page 1.
                case 5:
                    this.page2();
                    break;
                // Slider clicks copy the new value into the field; drags go through the drag
                // handler.
                case 6:
                    GuiSlider sliderred = (GuiSlider)button;
                    this.petRed = (int)sliderred.getValue();
                    break;
                case 7:
                    GuiSlider slidergreen = (GuiSlider)button;
                    this.petGreen = (int)slidergreen.getValue();
                    break;
                case 8:
                    GuiSlider sliderblue = (GuiSlider)button;
                    this.petBlue = (int)sliderblue.getValue();
            }
        }
        else if (this.page == 3)
        {
            // Page 3 (randomized result).
            switch (button.field_146127_k)
            {
                case 0:
                    if (this.origTemplate != this.petTemplate)
                    {
                        this.currentItem.field_77990_d.func_74768_a("petTemplate", this.origTemplate);
                    }

                    this.currentItem.field_77990_d.func_74768_a("unlockLevel1", this.unlockLevel1);
                    this.currentItem.field_77990_d.func_74768_a("unlockLevel2", this.unlockLevel2);
                    this.currentItem.field_77990_d.func_74768_a("unlockLevel3", this.unlockLevel3);
                    // Cancel here also stops the playing sounds before closing.
                    this.field_146297_k.func_147118_V().func_147690_c();
                    this.field_146297_k.func_147108_a(null);
                    break;
                // Accept uses the same payload and tag writes as the other pages, but here the tag
                // is written before the packet is sent.
                case 1:
                    this.newName = this.petName.func_146179_b();

                    if (this.currentItem != null && !this.currentItem.func_82837_s() && this.newName.equals(this.currentItem.func_82833_r()))
                    {
                        this.newName = "Custom Pet";
                    }

                    NBTTagCompound caps = new NBTTagCompound();
                    this.field_146297_k.field_71439_g.field_71075_bZ.func_75095_b(caps);
                    this.currentItem.func_151001_c(this.newName);
                    this.field_146297_k.field_71439_g.func_70062_b(0, this.currentItem);
                    byte[] nameData = this.newName.getBytes(Charsets.UTF_8);
                    ByteBuf data = Unpooled.buffer();
                    data.writeInt(this.field_146297_k.field_71439_g.func_145782_y());
                    data.writeByte((byte)this.field_146297_k.field_71439_g.field_71093_bK);
                    data.writeInt(this.petEffect1);
                    data.writeInt(this.petEffect2);
                    data.writeInt(this.petEffect3);
                    data.writeByte((byte)this.petLevel1);
                    data.writeByte((byte)this.petLevel2);
                    data.writeByte((byte)this.petLevel3);
                    data.writeByte((byte)this.unlockLevel1);
                    data.writeByte((byte)this.unlockLevel2);
                    data.writeByte((byte)this.unlockLevel3);
                    data.writeByte((byte)this.petRed);
                    data.writeByte((byte)this.petGreen);
                    data.writeByte((byte)this.petBlue);
                    data.writeByte((byte)this.petTemplate);
                    data.writeShort((short)this.petSound);
                    data.writeShort((short)this.petPitch);
                    data.writeShort((short)this.petFood);
                    data.writeShort((short)nameData.length);
                    data.writeBytes(nameData);
                    this.currentItem.field_77990_d.func_74768_a("petEffect1", this.petEffect1);
                    this.currentItem.field_77990_d.func_74768_a("petEffect2", this.petEffect2);
                    this.currentItem.field_77990_d.func_74768_a("petEffect3", this.petEffect3);
                    this.currentItem.field_77990_d.func_74768_a("petLevel1", this.petLevel1);
                    this.currentItem.field_77990_d.func_74768_a("petLevel2", this.petLevel2);
                    this.currentItem.field_77990_d.func_74768_a("petLevel3", this.petLevel3);
                    this.currentItem.field_77990_d.func_74768_a("unlockLevel1", this.unlockLevel1);
                    this.currentItem.field_77990_d.func_74768_a("unlockLevel2", this.unlockLevel2);
                    this.currentItem.field_77990_d.func_74768_a("unlockLevel3", this.unlockLevel3);
                    this.currentItem.field_77990_d.func_74768_a("petRed", this.petRed);
                    this.currentItem.field_77990_d.func_74768_a("petGreen", this.petGreen);
                    this.currentItem.field_77990_d.func_74768_a("petBlue", this.petBlue);
                    this.currentItem.field_77990_d.func_74768_a("petTemplate", this.petTemplate);
                    this.origTemplate = this.petTemplate;
                    this.currentItem.field_77990_d.func_74768_a("petSound", this.petSound);
                    this.currentItem.field_77990_d.func_74768_a("petPitch", this.petPitch);
                    this.currentItem.field_77990_d.func_74768_a("petFood", this.petFood);
                    this.currentItem.field_77990_d.func_74778_a("designer", entityplayer.getDisplayName());
                    C17PacketCustomPayload packet = new C17PacketCustomPayload("cp.custompet", data);
                    this.field_146297_k.field_71439_g.field_71174_a.func_147297_a(packet);
                    this.field_146297_k.func_147108_a(null);
                    break;
                // Do it again: repeats the page-0 randomize steps and calls page4() again, which
                // restarts the reveal.
                case 2:
                    Random rand = new Random();
                    int randSound = rand.nextInt(3) + 1;
                    this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("obraria:randomize" + randSound), 1.0F));
                    this.randPull = true;
                    int nameIndex = rand.nextInt(this.randomNames.length);
                    this.petName.func_146180_a(this.randomNames[nameIndex]);
                    this.petName.func_146196_d();
                    this.petName.func_146195_b(false);
                    this.petEffect1 = rand.nextInt(capPassive - 1) + 2;

                    if (this.unlockLevel1 > 0)
                    {
                        if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            this.petLevel1 = rand.nextInt(this.unlockLevel1) + 1;
                        }
                        else
                        {
                            this.petLevel1 = rand.nextInt(3) + 1;
                        }

                        if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (this.petEffect1 == 1)
                            {
                                this.petEffect1 = rand.nextInt(capPassive - 1) + 2;
                            }
                        }
                    }

                    if (this.unlockLevel2 > 0 || entityplayer.field_71075_bZ.field_75098_d || ObraRia.disableAbilityCards)
                    {
                        int randType = rand.nextInt(3);

                        if (randType == 0)
                        {
                            this.petEffect2 = rand.nextInt(capPassive - 1) + 2;

                            if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                            {
                                this.petLevel2 = rand.nextInt(this.unlockLevel2) + 1;
                            }
                            else
                            {
                                this.petLevel2 = rand.nextInt(3) + 1;
                            }
                        }
                        else if (randType == 1)
                        {
                            this.petEffect2 = rand.nextInt(capOnAttack - 100) + 101;

                            if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                            {
                                this.petLevel2 = rand.nextInt(this.unlockLevel2) + 1;
                            }
                            else
                            {
                                this.petLevel2 = rand.nextInt(3) + 1;
                            }
                        }
                        else if (randType == 2)
                        {
                            this.petEffect2 = rand.nextInt(capWorld - 200) + 201;

                            if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                            {
                                this.petLevel2 = rand.nextInt(this.unlockLevel2) + 1;
                            }
                            else
                            {
                                this.petLevel2 = rand.nextInt(3) + 1;
                            }
                        }

                        if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (this.petEffect2 == capPassive || this.petEffect2 == capOnAttack || this.petEffect2 == capWorld || this.petEffect2 == 1)
                            {
                                randType = rand.nextInt(3);

                                if (randType == 0)
                                {
                                    this.petEffect2 = rand.nextInt(capPassive - 1) + 2;

                                    if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                                    {
                                        this.petLevel2 = rand.nextInt(this.unlockLevel2) + 1;
                                    }
                                    else
                                    {
                                        this.petLevel2 = rand.nextInt(3) + 1;
                                    }
                                }
                                else if (randType == 1)
                                {
                                    this.petEffect2 = rand.nextInt(capOnAttack - 100) + 101;

                                    if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                                    {
                                        this.petLevel2 = rand.nextInt(this.unlockLevel2) + 1;
                                    }
                                    else
                                    {
                                        this.petLevel2 = rand.nextInt(3) + 1;
                                    }
                                }
                                else if (randType == 2)
                                {
                                    this.petEffect2 = rand.nextInt(capWorld - 200) + 201;

                                    if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                                    {
                                        this.petLevel2 = rand.nextInt(this.unlockLevel2) + 1;
                                    }
                                    else
                                    {
                                        this.petLevel2 = rand.nextInt(3) + 1;
                                    }
                                }
                            }
                        }

                        if ((entityplayer.field_71075_bZ.field_75098_d || ObraRia.disableAbilityCards) && this.petEffect2 == 1)
                        {
                            ++this.petEffect2;
                        }
                    }

                    if (this.unlockLevel3 > 0 || entityplayer.field_71075_bZ.field_75098_d || ObraRia.disableAbilityCards)
                    {
                        int randType = rand.nextInt(5);

                        if (randType == 0)
                        {
                            this.petEffect3 = rand.nextInt(capPassive - 1) + 2;

                            if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                            {
                                this.petLevel3 = rand.nextInt(this.unlockLevel3) + 1;
                            }
                            else
                            {
                                this.petLevel3 = rand.nextInt(3) + 1;
                            }
                        }
                        else if (randType == 1)
                        {
                            this.petEffect3 = rand.nextInt(capOnAttack - 100) + 101;

                            if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                            {
                                this.petLevel3 = rand.nextInt(this.unlockLevel3) + 1;
                            }
                            else
                            {
                                this.petLevel3 = rand.nextInt(3) + 1;
                            }
                        }
                        else if (randType == 2)
                        {
                            this.petEffect3 = rand.nextInt(capWorld - 200) + 201;

                            if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                            {
                                this.petLevel3 = rand.nextInt(this.unlockLevel3) + 1;
                            }
                            else
                            {
                                this.petLevel3 = rand.nextInt(3) + 1;
                            }
                        }
                        else if (randType == 3)
                        {
                            this.petEffect3 = rand.nextInt(capActive - 300) + 301;

                            if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                            {
                                this.petLevel3 = rand.nextInt(this.unlockLevel3) + 1;
                            }
                            else
                            {
                                this.petLevel3 = rand.nextInt(3) + 1;
                            }
                        }
                        else if (randType == 4)
                        {
                            this.petEffect3 = rand.nextInt(capAOE - 400) + 401;

                            if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                            {
                                this.petLevel3 = rand.nextInt(this.unlockLevel3) + 1;
                            }
                            else
                            {
                                this.petLevel3 = rand.nextInt(3) + 1;
                            }
                        }

                        if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                        {
                            while (this.petEffect3 == capPassive || this.petEffect3 == capOnAttack || this.petEffect3 == capWorld || this.petEffect3 == capActive || this.petEffect3 == capAOE || this.petEffect3 == 1)
                            {
                                randType = rand.nextInt(5);

                                if (randType == 0)
                                {
                                    this.petEffect3 = rand.nextInt(capPassive - 1) + 2;

                                    if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                                    {
                                        this.petLevel3 = rand.nextInt(this.unlockLevel3) + 1;
                                    }
                                    else
                                    {
                                        this.petLevel3 = rand.nextInt(3) + 1;
                                    }
                                }
                                else if (randType == 1)
                                {
                                    this.petEffect3 = rand.nextInt(capOnAttack - 100) + 101;

                                    if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                                    {
                                        this.petLevel3 = rand.nextInt(this.unlockLevel3) + 1;
                                    }
                                    else
                                    {
                                        this.petLevel3 = rand.nextInt(3) + 1;
                                    }
                                }
                                else if (randType == 2)
                                {
                                    this.petEffect3 = rand.nextInt(capWorld - 200) + 201;

                                    if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                                    {
                                        this.petLevel3 = rand.nextInt(this.unlockLevel3) + 1;
                                    }
                                    else
                                    {
                                        this.petLevel3 = rand.nextInt(3) + 1;
                                    }
                                }
                                else if (randType == 3)
                                {
                                    this.petEffect3 = rand.nextInt(capActive - 300) + 301;

                                    if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                                    {
                                        this.petLevel3 = rand.nextInt(this.unlockLevel3) + 1;
                                    }
                                    else
                                    {
                                        this.petLevel3 = rand.nextInt(3) + 1;
                                    }
                                }
                                else if (randType == 4)
                                {
                                    this.petEffect3 = rand.nextInt(capAOE - 400) + 401;

                                    if (!entityplayer.field_71075_bZ.field_75098_d && !ObraRia.disableAbilityCards)
                                    {
                                        this.petLevel3 = rand.nextInt(this.unlockLevel3) + 1;
                                    }
                                    else
                                    {
                                        this.petLevel3 = rand.nextInt(3) + 1;
                                    }
                                }
                            }
                        }

                        if ((entityplayer.field_71075_bZ.field_75098_d || ObraRia.disableAbilityCards) && this.petEffect3 == 1)
                        {
                            ++this.petEffect3;
                        }
                    }

                    this.winnerFlag = true;
                    this.petFood = rand.nextInt(this.foodList.length - 1) + 1;
                    this.petSound = rand.nextInt(this.petSounds.length - 1) + 1;
                    int randPitch = rand.nextInt(100) + 1;
                    int randPitchOrdinal = rand.nextInt(2);
                    this.petPitch = randPitch;

                    if (randPitchOrdinal == 0)
                    {
                        this.petPitch *= -1;
                    }

                    this.petTemplate = rand.nextInt(14) + 1;
                    this.currentItem.field_77990_d.func_74768_a("petTemplate", this.petTemplate);
                    int randRed = rand.nextInt(100);
                    int randGreen = rand.nextInt(100);
                    int randBlue = rand.nextInt(100);

                    if (randRed < 25 && randGreen < 25 && randBlue < 25 || randRed + randGreen + randBlue < 75)
                    {
                        randRed = rand.nextInt(100);
                        randGreen = rand.nextInt(100);
                        randBlue = rand.nextInt(100);
                    }

                    this.petRed = randRed;
                    this.petGreen = randGreen;
                    this.petBlue = randBlue;
                    this.page4();
                    break;
                // Id 3 on this page writes the unlock levels into the tag and returns to page 0.
                case 3:
                    this.currentItem.field_77990_d.func_74768_a("unlockLevel1", this.unlockLevel1);
                    this.currentItem.field_77990_d.func_74768_a("unlockLevel2", this.unlockLevel2);
                    this.currentItem.field_77990_d.func_74768_a("unlockLevel3", this.unlockLevel3);
                    this.page1();
            }
        }
    }

    /**
     * Rebuilds the page-0 layout exactly as init does, with ids equal to list indices 0 to 18, and
     * shows and enables the name box again.
     */
    public void page1()
    {
        this.field_146292_n.clear();
        this.petName.func_146189_e(true);
        this.petName.func_146184_c(true);
        this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 88, this.field_146295_m / 2 + 72, 72, 20, I18n.func_135052_a("gui.cancel", new Object[0])));
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 + 0, this.field_146295_m / 2 + 72, 72, 20, I18n.func_135052_a("guicp.accept", new Object[1])));
        this.field_146292_n.add(new GuiButton(2, this.field_146294_l / 2 - 93, this.field_146295_m / 2 - 33, 124, 20, I18n.func_135052_a("guicp.ability." + this.petEffect1, new Object[2])));

        if (this.petEffect2 == 0 && this.unlockLevel2 == 0)
        {
            this.field_146292_n.add(new GuiButton(3, this.field_146294_l / 2 - 93, this.field_146295_m / 2 - 9, 124, 20, I18n.func_135052_a("guicp.ability.locked", new Object[3])));
        }
        else
        {
            this.field_146292_n.add(new GuiButton(3, this.field_146294_l / 2 - 93, this.field_146295_m / 2 - 9, 124, 20, I18n.func_135052_a("guicp.ability." + this.petEffect2, new Object[3])));
        }

        if (this.petEffect3 == 0 && this.unlockLevel3 == 0)
        {
            this.field_146292_n.add(new GuiButton(4, this.field_146294_l / 2 - 93, this.field_146295_m / 2 + 15, 124, 20, I18n.func_135052_a("guicp.ability.locked", new Object[4])));
        }
        else
        {
            this.field_146292_n.add(new GuiButton(4, this.field_146294_l / 2 - 93, this.field_146295_m / 2 + 15, 124, 20, I18n.func_135052_a("guicp.ability." + this.petEffect3, new Object[4])));
        }

        this.field_146292_n.add(new GuiButton(5, this.field_146294_l / 2 - 110, this.field_146295_m / 2 - 33, 14, 20, I18n.func_135052_a("<", new Object[5])));
        this.field_146292_n.add(new GuiButton(6, this.field_146294_l / 2 + 34, this.field_146295_m / 2 - 33, 14, 20, I18n.func_135052_a(">", new Object[6])));
        this.field_146292_n.add(new GuiButton(7, this.field_146294_l / 2 - 110, this.field_146295_m / 2 - 9, 14, 20, I18n.func_135052_a("<", new Object[7])));
        this.field_146292_n.add(new GuiButton(8, this.field_146294_l / 2 + 34, this.field_146295_m / 2 - 9, 14, 20, I18n.func_135052_a(">", new Object[8])));
        this.field_146292_n.add(new GuiButton(9, this.field_146294_l / 2 - 110, this.field_146295_m / 2 + 15, 14, 20, I18n.func_135052_a("<", new Object[9])));
        this.field_146292_n.add(new GuiButton(10, this.field_146294_l / 2 + 34, this.field_146295_m / 2 + 15, 14, 20, I18n.func_135052_a(">", new Object[10])));
        this.field_146292_n.add(new GuiButton(11, this.field_146294_l / 2 + 0, this.field_146295_m / 2 + 48, 50, 20, I18n.func_135052_a("guicp.next", new Object[11])));
        this.field_146292_n.add(new GuiButton(12, this.field_146294_l / 2 + 51, this.field_146295_m / 2 - 33, 18, 20, I18n.func_135052_a(this.petLevel1 + "", new Object[12])));
        this.field_146292_n.add(new GuiButton(13, this.field_146294_l / 2 + 72, this.field_146295_m / 2 - 33, 18, 20, I18n.func_135052_a("", new Object[13])));

        // Same floor for slot 1 as in init: unlock 0 becomes 1, with level 1.
        if (this.unlockLevel1 == 3)
        {
            GuiButton chk = (GuiButton)this.field_146292_n.get(13);
            chk.field_146125_m = false;
        }
        else if (this.unlockLevel1 == 0)
        {
            this.unlockLevel1 = 1;
            this.petLevel1 = 1;
        }

        this.field_146292_n.add(new GuiButton(14, this.field_146294_l / 2 + 51, this.field_146295_m / 2 - 9, 18, 20, I18n.func_135052_a(this.petLevel2 + "", new Object[14])));
        this.field_146292_n.add(new GuiButton(15, this.field_146294_l / 2 + 72, this.field_146295_m / 2 - 9, 18, 20, I18n.func_135052_a("", new Object[15])));

        if (this.unlockLevel2 == 3)
        {
            GuiButton chk = (GuiButton)this.field_146292_n.get(15);
            chk.field_146125_m = false;
        }

        this.field_146292_n.add(new GuiButton(16, this.field_146294_l / 2 + 51, this.field_146295_m / 2 + 15, 18, 20, I18n.func_135052_a(this.petLevel3 + "", new Object[16])));
        this.field_146292_n.add(new GuiButton(17, this.field_146294_l / 2 + 72, this.field_146295_m / 2 + 15, 18, 20, I18n.func_135052_a("", new Object[17])));

        if (this.unlockLevel3 == 3)
        {
            GuiButton chk = (GuiButton)this.field_146292_n.get(17);
            chk.field_146125_m = false;
        }

        this.field_146292_n.add(new GuiButton(18, this.field_146294_l / 2 - 70, this.field_146295_m / 2 - 80, 124, 20, I18n.func_135052_a("guicp.randomize", new Object[18])));

        if (!ObraRia.showRandomizer)
        {
            GuiButton chk = (GuiButton)this.field_146292_n.get(18);
            chk.field_146125_m = false;
        }

        this.page = 0;
    }

    /**
     * Builds page 1: the food chooser (4, with arrows 5 and 6 and hidden jump buttons 7 and 8),
     * the sound chooser (9, with arrows 10 and 11 and play button 12) and pitch slider 13. Ids 0
     * to 13 are added in order, so indices equal ids, which the handlers rely on when they relabel
     * indices 4 and 9.
     */
    public void page2()
    {
        this.field_146292_n.clear();
        // The name box is hidden and disabled away from page 0; page1() turns it back on.
        this.petName.func_146189_e(false);
        this.petName.func_146184_c(false);
        String chkString;

        // Labels use the same none rules as the handlers: index 0 or a null food entry, and sound
        // index 0.
        if (this.petFood > 0 && this.foodList[this.petFood] != null)
        {
            chkString = this.foodList[this.petFood].func_82833_r();
        }
        else
        {
            chkString = StatCollector.func_74838_a("guicp.selectfood");
        }

        String soundName;

        if (this.petSound > 0)
        {
            soundName = this.petSoundNames[this.petSound];
        }
        else
        {
            soundName = StatCollector.func_74838_a("guicp.selectsound");
        }

        this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 88, this.field_146295_m / 2 + 72, 72, 20, I18n.func_135052_a("gui.cancel", new Object[0])));
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 + 0, this.field_146295_m / 2 + 72, 72, 20, I18n.func_135052_a("guicp.accept", new Object[1])));
        this.field_146292_n.add(new GuiButton(2, this.field_146294_l / 2 - 66, this.field_146295_m / 2 + 48, 50, 20, I18n.func_135052_a("guicp.prev", new Object[2])));
        this.field_146292_n.add(new GuiButton(3, this.field_146294_l / 2 + 0, this.field_146295_m / 2 + 48, 50, 20, I18n.func_135052_a("guicp.next", new Object[3])));
        this.field_146292_n.add(new GuiButton(4, this.field_146294_l / 2 - 73, this.field_146295_m / 2 - 61, 124, 20, I18n.func_135052_a(StatCollector.func_74838_a(chkString), new Object[4])));
        this.field_146292_n.add(new GuiButton(5, this.field_146294_l / 2 - 90, this.field_146295_m / 2 - 61, 14, 20, I18n.func_135052_a("<", new Object[5])));
        this.field_146292_n.add(new GuiButton(6, this.field_146294_l / 2 + 54, this.field_146295_m / 2 - 61, 14, 20, I18n.func_135052_a(">", new Object[6])));
        this.field_146292_n.add(new GuiButton(7, this.field_146294_l / 2 - 107, this.field_146295_m / 2 - 61, 14, 20, I18n.func_135052_a("<<", new Object[7])));
        this.field_146292_n.add(new GuiButton(8, this.field_146294_l / 2 + 71, this.field_146295_m / 2 - 61, 14, 20, I18n.func_135052_a(">>", new Object[8])));
        GuiButton chkBut = (GuiButton)this.field_146292_n.get(7);
        chkBut.field_146125_m = false;
        chkBut = (GuiButton)this.field_146292_n.get(8);
        chkBut.field_146125_m = false;
        this.field_146292_n.add(new GuiButton(9, this.field_146294_l / 2 - 73, this.field_146295_m / 2 - 27, 124, 20, I18n.func_135052_a(StatCollector.func_74838_a(soundName), new Object[9])));
        this.field_146292_n.add(new GuiButton(10, this.field_146294_l / 2 - 90, this.field_146295_m / 2 - 27, 14, 20, I18n.func_135052_a("<", new Object[10])));
        this.field_146292_n.add(new GuiButton(11, this.field_146294_l / 2 + 54, this.field_146295_m / 2 - 27, 14, 20, I18n.func_135052_a(">", new Object[11])));
        this.field_146292_n.add(new GuiButton(12, this.field_146294_l / 2 + 71, this.field_146295_m / 2 - 27, 14, 20, I18n.func_135052_a(StatCollector.func_74838_a("guicp.playsound"), new Object[12])));
        // Pitch slider from -100 to 100 starting at the current pitch, shown as an integer with a
        // % suffix; updateSlider() brings its label in line with that start value.
        this.pitchSlider = new GuiSlider(13, this.field_146294_l / 2 - 73, this.field_146295_m / 2 - 3, 124, 20, StatCollector.func_74838_a("guicp.petpitch") + ": ", "%", -100.0D, 100.0D, this.petPitch, false, true);
        this.pitchSlider.updateSlider();
        this.field_146292_n.add(this.pitchSlider);
        this.page = 1;
    }

    /**
     * Builds page 2: cancel, accept, template arrows 3 and 4, prev 5, and sliders 6 to 8 for red,
     * green and blue (0 to 100). Id 2 is absent, so from 3 on indices no longer equal ids; this
     * page's handler dispatches on ids only.
     */
    public void page3()
    {
        this.field_146292_n.clear();
        this.petName.func_146189_e(false);
        this.petName.func_146184_c(false);
        this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 88, this.field_146295_m / 2 + 72, 72, 20, I18n.func_135052_a("gui.cancel", new Object[0])));
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 + 0, this.field_146295_m / 2 + 72, 72, 20, I18n.func_135052_a("guicp.accept", new Object[1])));
        this.field_146292_n.add(new GuiButton(3, this.field_146294_l / 2 - 54, this.field_146295_m / 2 - 67, 14, 20, I18n.func_135052_a("<", new Object[3])));
        this.field_146292_n.add(new GuiButton(4, this.field_146294_l / 2 + 56, this.field_146295_m / 2 - 67, 14, 20, I18n.func_135052_a(">", new Object[4])));
        this.field_146292_n.add(new GuiButton(5, this.field_146294_l / 2 - 66, this.field_146295_m / 2 + 48, 50, 20, I18n.func_135052_a("guicp.prev", new Object[5])));
        // Each colour slider starts at the current channel value, so reopening page 2 shows the
        // colours chosen so far.
        this.redSlider = new GuiSlider(6, this.field_146294_l / 2 - 54, this.field_146295_m / 2 - 31, 124, 20, StatCollector.func_74838_a("guicp.sliderred") + ": ", "%", 0.0D, 100.0D, this.petRed, false, true);
        this.redSlider.updateSlider();
        this.field_146292_n.add(this.redSlider);
        this.field_146292_n.add(this.greenSlider = new GuiSlider(7, this.field_146294_l / 2 - 54, this.field_146295_m / 2 - 7, 124, 20, StatCollector.func_74838_a("guicp.slidergreen") + ": ", "%", 0.0D, 100.0D, this.petGreen, false, true));
        this.greenSlider.updateSlider();
        this.field_146292_n.add(this.blueSlider = new GuiSlider(8, this.field_146294_l / 2 - 54, this.field_146295_m / 2 + 17, 124, 20, StatCollector.func_74838_a("guicp.sliderblue") + ": ", "%", 0.0D, 100.0D, this.petBlue, false, true));
        this.blueSlider.updateSlider();
        this.page = 2;
    }

    /**
     * Builds page 3: cancel, accept, and the do-it-again button at index 2, which the draw
     * disables during the reveal. The customize button is added and then removed again at index 3,
     * so the list ends with those three.
     */
    public void page4()
    {
        this.field_146292_n.clear();
        this.petName.func_146189_e(false);
        this.petName.func_146184_c(false);
        this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 88, this.field_146295_m / 2 + 72, 72, 20, I18n.func_135052_a("gui.cancel", new Object[0])));
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 + 0, this.field_146295_m / 2 + 72, 72, 20, I18n.func_135052_a("guicp.accept", new Object[1])));
        this.field_146292_n.add(new GuiButton(2, this.field_146294_l / 2 - 70, this.field_146295_m / 2 - 80, 124, 20, I18n.func_135052_a("guicp.doitagain", new Object[2])));
        this.field_146292_n.add(new GuiButton(3, this.field_146294_l / 2 - 48, this.field_146295_m / 2 + 48, 80, 20, I18n.func_135052_a("guicp.customize", new Object[3])));
        this.field_146292_n.remove(3);
        this.page = 3;
    }

    /**
     * Undoes the live template preview unless Accept has already made it the baseline, then runs
     * the superclass close logic and turns key repeat off.
     */
    public void onGuiClose()
    {
        if (this.origTemplate != this.petTemplate)
        {
            this.currentItem.field_77990_d.func_74768_a("petTemplate", this.origTemplate);
        }

        super.func_146281_b();
        Keyboard.enableRepeatEvents(false);
    }

    /**
     * While a slider is dragged, copies the slider values into the fields on every call so the
     * preview follows the knob. Each slider is read only on the page that built it: the colours on
     * page 2 and the pitch on page 1.
     */
    protected void func_146273_a(int mouseX, int mouseY, int lastButtonClicked, long timeSinceMouseClick)
    {
        if (page == 2)
        {
            this.petRed = this.redSlider.getValueInt();
            this.petGreen = this.greenSlider.getValueInt();
            this.petBlue = this.blueSlider.getValueInt();
        }
        else if (page == 1)
        {
            this.petPitch = this.pitchSlider.getValueInt();
        }
    }

    /**
     * Overload without the effect flag.
     */
    public void renderItemIntoGUI(FontRenderer fontRenderer, TextureManager textureManager, ItemStack stack, int x, int y)
    {
        this.renderItemIntoGUI(fontRenderer, textureManager, stack, x, y, false);
    }

    /**
     * Draws the stack's icon at the given position. For block items only the GL state is set up.
     */
    public void renderItemIntoGUI(FontRenderer fontRenderer, TextureManager textureManager, ItemStack stack, int x, int y, boolean renderEffect)
    {
        stack.func_77960_j();
        IIcon icon = stack.func_77954_c();

        // Sprite sheet 0 is the block atlas; together with a 3D render type it selects the block
        // branch, and every other stack takes the flat icon branch.
        if (stack.func_94608_d() == 0 && RenderBlocks.func_147739_a(Block.func_149634_a(stack.func_77973_b()).func_149645_b()))
        {
            textureManager.func_110577_a(TextureMap.field_110575_b);
            Block block = Block.func_149634_a(stack.func_77973_b());
            GL11.glEnable(GL11.GL_ALPHA_TEST);

            // Blocks drawn in a later render pass get blending and a 0.1 alpha cutoff; first-pass
            // blocks get a 0.5 cutoff with blending off.
            if (block.func_149701_w() != 0)
            {
                GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
                GL11.glEnable(GL11.GL_BLEND);
                OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 1, 0);
            }
            else
            {
                GL11.glAlphaFunc(GL11.GL_GREATER, 0.5F);
                GL11.glDisable(GL11.GL_BLEND);
            }

            GL11.glPushMatrix();
            GL11.glTranslatef((float)(x - 2), (float)(y + 3), -3.0F + this.field_73735_i);
            GL11.glScalef(10.0F, 10.0F, 10.0F);
            GL11.glTranslatef(1.0F, 0.5F, 1.0F);
            GL11.glScalef(1.0F, 1.0F, -1.0F);
            GL11.glRotatef(210.0F, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);

            if (block.func_149701_w() == 0)
            {
                GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
            }

            GL11.glPopMatrix();
        }
        else
        {
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_BLEND);
            OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 1, 0);
            // Flat items: binds the atlas for the stack's sprite sheet. A null icon falls back to
            // that atlas's missingno sprite, so the draw has something to show.
            ResourceLocation resourcelocation = textureManager.func_130087_a(stack.func_94608_d());
            textureManager.func_110577_a(resourcelocation);

            if (icon == null)
            {
                icon = ((TextureMap)Minecraft.func_71410_x().func_110434_K().func_110581_b(resourcelocation)).func_110572_b("missingno");
            }

            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_ALPHA_TEST);
            GL11.glEnable(GL11.GL_BLEND);
            // Draws the 16x16 icon at (x, y) through the item renderer, with alpha test and
            // blending enabled just for this draw.
            this.field_146296_j.func_94149_a(x, y, icon, 16, 16);
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_ALPHA_TEST);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glEnable(GL11.GL_LIGHTING);
        }

        // Face culling is enabled on both paths before returning.
        GL11.glEnable(GL11.GL_CULL_FACE);
    }

    /**
     * Clears the first inventory slot whose item matches removeitem's item, ignoring count and
     * damage, and stops there. The upgrade handlers call it when a stack reaches 0, and since they
     * also took the first matching slot, the cleared slot is the one that was emptied.
     */
    public void removeItem(EntityPlayer entityplayer, ItemStack removeitem)
    {
        IInventory inv = entityplayer.field_71071_by;

        for (int i = 0; i < inv.func_70302_i_(); ++i)
        {
            if (inv.func_70301_a(i) != null)
            {
                ItemStack slotStack = inv.func_70301_a(i);

                if (slotStack.func_77973_b() != null)
                {
                    if (slotStack.func_77973_b() == removeitem.func_77973_b())
                    {
                        inv.func_70299_a(i, null);
                        return;
                    }
                }
            }
        }
    }
}
