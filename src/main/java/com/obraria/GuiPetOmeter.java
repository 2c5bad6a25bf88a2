/*
 * Draws a client screen with one live page and five reference pages of the player's abilities.
 * When the screen is set up, it builds seventeen buttons and copies the client player's ability
 * states from five per-player property objects into five int arrays. On each frame the drawing
 * method picks a layout from the page field. Page 0 reads the surroundings (biome name, water,
 * time of day, height and the loaded mobs) and lists, in five category columns, only the abilities
 * whose conditions hold now. Pages 1 to 5 list every ability of one category with its location
 * text. Clicks only change the page field; drawing then sets which buttons are visible or enabled.
 */
package com.obraria;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.boss.IBossDisplayData;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

// Show all of the players PetOmeter
public class GuiPetOmeter extends GuiScreen {
	
	public GuiPetOmeter(EntityPlayer player) {		
	}
	
	// Set the starting page
	int page = 0;
	
	// Set the total number of abilities for each type
	private static int capPassive = 12;
	/**
	 * The caps are the highest ability number of each category. Numbers come in blocks of a
	 * hundred, so the cap minus the block base gives the count: 108 - 100 = 8 on-attack abilities
	 * (101..108), 216 - 200 = 16 world, 311 - 300 = 11 active and 407 - 400 = 7 AOE. Passive
	 * numbers have no base, so capPassive (12) is both the last passive number and the last
	 * passive array index.
	 */
	private static int capOnAttack = 108;
	private static int capWorld = 216;
	private static int capActive = 311;
	private static int capAOE = 407;
	
	// Also add array for the known state of each ability
	private int[] passives = new int[capPassive+2];
	/**
	 * Each array, like passives above, is indexed by ability number minus its block base, so
	 * onattacks[3] belongs to ability 103. Index 0 is never written, and passives also leaves
	 * index 1 at 0 because passive numbers start at 2. The sizes are cap + 1 (cap + 2 for
	 * passives), which covers the last index the loops read: onattacks has 109 slots but only 1..8
	 * are used. Any entry left at its default 0 draws as plain white text.
	 */
	private int[] onattacks = new int[capOnAttack+1];
	private int[] worlds = new int[capWorld+1];
	private int[] actives = new int[capActive+1];
	private int[] aoes = new int[capAOE+1];	   

	
	
	/**
	 * Builds the buttons and takes a snapshot of the ability states. The arrays are written only
	 * here, so a state change made while the screen is open shows only after this runs again,
	 * either when the screen is reopened or on a resize, which rebuilds the button list. Buttons
	 * are added in id order, so ids match list positions 0..16. The drawing method fetches buttons
	 * by position, so any new button must be appended after id 16 to keep that mapping.
	 */
	@Override
	public void func_73866_w_() 
	{	
		super.func_73866_w_();
			
		// ht is a twentieth of the screen height and anchors the button rows: the two page buttons
		// sit at ht * 18 and every header and arrow button at ht * 1.5. With height 240, ht is 12,
		// so the bottom pair is at y 216 and the top row at y 18 (12 * 1.5 = 18.0, cast to int).
		int ht = this.field_146295_m / 20;
		int wt = this.field_146294_l / 20;
		
		// Which page
		this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 94, ht * 18, 80, 20, I18n.func_135052_a("guicp.petometer", new Object[0])));
		// Button 1 sits beside button 0 under the screen centre, both 80 wide. With width 400 they
		// span x 106..186 and 214..294. Button 0 leads to the live page and button 1 to the first
		// reference page.
		this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 + 14, ht * 18, 80, 20, I18n.func_135052_a("guicp.reference", new Object[1])));
		
		// Buttons 2 to 6 are category headers stacked on the same 76-wide, centred spot. On each
		// reference page the drawing code leaves exactly one of them visible, the one for that
		// page's category, and hides all of them on page 0.
		this.field_146292_n.add(new GuiButton(2, this.field_146294_l / 2 - 38, (int) (ht * 1.5), 76, 20, I18n.func_135052_a("guicp.passives", new Object[2])));
		this.field_146292_n.add(new GuiButton(3, this.field_146294_l / 2 - 38, (int) (ht * 1.5), 76, 20, I18n.func_135052_a("guicp.onattacks", new Object[3])));
		this.field_146292_n.add(new GuiButton(4, this.field_146294_l / 2 - 38, (int) (ht * 1.5), 76, 20, I18n.func_135052_a("guicp.worlds", new Object[4])));
		this.field_146292_n.add(new GuiButton(5, this.field_146294_l / 2 - 38, (int) (ht * 1.5), 76, 20, I18n.func_135052_a("guicp.actives", new Object[5])));
		this.field_146292_n.add(new GuiButton(6, this.field_146294_l / 2 - 38, (int) (ht * 1.5), 76, 20, I18n.func_135052_a("guicp.aoes", new Object[6])));
		// Buttons 7 to 16 are five pairs of "<" and ">" arrows, one pair per category in the same
		// order as the headers. All five pairs share the same two 14-wide spots beside the header,
		// and each reference page shows only its own pair. With width 400 the left arrow spans x
		// 135..149 and the right one 250..264.
		this.field_146292_n.add(new GuiButton(7, this.field_146294_l / 2 - 65, (int) (ht * 1.5), 14, 20, I18n.func_135052_a("<", new Object[7])));
		this.field_146292_n.add(new GuiButton(8, this.field_146294_l / 2 + 50, (int) (ht * 1.5), 14, 20, I18n.func_135052_a(">", new Object[8])));
		this.field_146292_n.add(new GuiButton(9, this.field_146294_l / 2 - 65, (int) (ht * 1.5), 14, 20, I18n.func_135052_a("<", new Object[9])));
		this.field_146292_n.add(new GuiButton(10, this.field_146294_l / 2 + 50, (int) (ht * 1.5), 14, 20, I18n.func_135052_a(">", new Object[10])));
		
		this.field_146292_n.add(new GuiButton(11, this.field_146294_l / 2 - 65, (int) (ht * 1.5), 14, 20, I18n.func_135052_a("<", new Object[11])));
		this.field_146292_n.add(new GuiButton(12, this.field_146294_l / 2 + 50, (int) (ht * 1.5), 14, 20, I18n.func_135052_a(">", new Object[12])));
		this.field_146292_n.add(new GuiButton(13, this.field_146294_l / 2 - 65, (int) (ht * 1.5), 14, 20, I18n.func_135052_a("<", new Object[13])));
		this.field_146292_n.add(new GuiButton(14, this.field_146294_l / 2 + 50, (int) (ht * 1.5), 14, 20, I18n.func_135052_a(">", new Object[14])));
		this.field_146292_n.add(new GuiButton(15, this.field_146294_l / 2 - 65, (int) (ht * 1.5), 14, 20, I18n.func_135052_a("<", new Object[15])));
		this.field_146292_n.add(new GuiButton(16, this.field_146294_l / 2 + 50, (int) (ht * 1.5), 14, 20, I18n.func_135052_a(">", new Object[16])));
		
		// Load the Abilities into the list
		EntityPlayer originalPlayer = this.field_146297_k.field_71439_g;
		
		// Load the abilities of the character
		PassiveAbilitiesExtendedPlayer passiveProps = PassiveAbilitiesExtendedPlayer.get(originalPlayer);
		// The eleven passive getters fill indices 2 to 12, so passives[i] pairs with the
		// translation key guicp.ability.i, for example passives[5] with guicp.ability.5.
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
				
		// Load the abilities of the character
		OnAttackAbilitiesExtendedPlayer onAttackProps = OnAttackAbilitiesExtendedPlayer.get(originalPlayer);
		// On-attack states fill indices 1 to 8, and index i pairs with ability number 100 + i. For
		// example, onattacks[3] is shown under guicp.ability.103.
		onattacks[1] = onAttackProps.getOnAttack01();
		onattacks[2] = onAttackProps.getOnAttack02();
		onattacks[3] = onAttackProps.getOnAttack03();
		onattacks[4] = onAttackProps.getOnAttack04();
		onattacks[5] = onAttackProps.getOnAttack05();
		onattacks[6] = onAttackProps.getOnAttack06();
		onattacks[7] = onAttackProps.getOnAttack07();
		onattacks[8] = onAttackProps.getOnAttack08();
				
		// Load the abilities of the character
		WorldAbilitiesExtendedPlayer worldProps = WorldAbilitiesExtendedPlayer.get(originalPlayer);
		// World states fill indices 1 to 16, which pair with ability numbers 201 to 216.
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
		
		ActiveAbilitiesExtendedPlayer activeProps = ActiveAbilitiesExtendedPlayer.get(originalPlayer);
		// Active states fill indices 1 to 11, which pair with ability numbers 301 to 311.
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
		
		// Load the abilities of the character
		AOEAbilitiesExtendedPlayer aoeProps = AOEAbilitiesExtendedPlayer.get(originalPlayer);
		// AOE states fill indices 1 to 7, which pair with ability numbers 401 to 407.
		aoes[1] = aoeProps.getAOE01();
		aoes[2] = aoeProps.getAOE02();
		aoes[3] = aoeProps.getAOE03();
		aoes[4] = aoeProps.getAOE04();
		aoes[5] = aoeProps.getAOE05();
		aoes[6] = aoeProps.getAOE06();
		aoes[7] = aoeProps.getAOE07();			
	}

	/**
	 * Returning true asks the game to pause while this screen is open, which takes effect in
	 * single-player.
	 */
	@Override
	public boolean func_73868_f() 
	{
		return true;
	}

	/**
	 * Draws whichever page the page field selects. Each branch draws the background and text,
	 * picks the font size by screen width, then calls the base drawing method, which draws the
	 * buttons. After that it sets the visible and enabled flags of all 17 buttons and finally
	 * turns the unicode font flag off so later screens use the normal font. Because the flags are
	 * set after the buttons have been drawn, they control clicks until the next frame and the look
	 * of the next frame.
	 */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		// List the abilities
		if (page == 0)
		{
			// Create a few Boolean variables for looping over entities
			boolean nFlag = false;
			boolean endFlag = false;
			boolean vilFlag = false;
			boolean skeFlag = false;
			boolean creFlag = false;
			boolean zomFlag = false;
			boolean bosFlag = false;
			boolean pigFlag = false;
			// The mob flags start false on every frame and only turn true during the scan, so each
			// one tells whether at least one entity of that kind is loaded right now.
			float entHealth = 0.0F;
			
			// Check the width of the screen to ensure everything fits onscreen, else switch to the smaller unicode font
			if (this.field_146294_l < 560) {
				this.field_146289_q.func_78264_a(true);
			}	else {
				this.field_146289_q.func_78264_a(false);
			}
			
			// Most conditions below test this biome name with substring checks, so one name can
			// match several tests. "Extreme Hills" also matches "Hills", "DesertHills" matches
			// "Desert", "Stone Beach" matches "Beach", and "Ice Mountains" matches both "Ice" and
			// "Mountains".
			String bName = this.field_146297_k.field_71439_g.field_70170_p.func_72807_a((int) this.field_146297_k.field_71439_g.field_70165_t, (int) this.field_146297_k.field_71439_g.field_70161_v).field_76791_y;	
			// pHeight is the player's y position rounded down, for example 63.7 becomes 63. It is
			// compared against the thresholds 20, 40, 50 and 120 in the columns below.
			int pHeight = (int) Math.floor(this.field_146297_k.field_71439_g.field_70163_u);
			
			int wFlag = 0;
			// wt is a twentieth of the width. The five live columns start at wt, 5wt, 9wt, 13wt
			// and 17wt, four twentieths apart, so a width of 400 gives x 20, 100, 180, 260 and
			// 340.
			int ht = this.field_146295_m / 20;
			int wt = this.field_146294_l / 20;
			// The background is drawn before any text so that every string and icon lands on top
			// of it.
			this.func_146276_q_();
			
			// Scan the loaded entities for mobs of interest
			int esize = this.field_146297_k.field_71439_g.field_70170_p.field_72996_f.size();
			// Each entity sets at most one mob flag, tested in this order. An entity matching one
			// of the named mob types is never counted as a boss, even if entHealth reaches
			// ObraRia.minimumBossHealth.
			for (int k = 0; k <= esize - 1; ++k)
			{
				Entity entity = (Entity)this.field_146297_k.field_71439_g.field_70170_p.field_72996_f.get(k);
								
				if (entity instanceof EntityLiving) 
				{
					EntityLiving entityliving = (EntityLiving) entity;
					// entHealth takes the maximum health of each living entity, not its current
					// health, and only the boss test at the end of the chain uses it.
					entHealth = entityliving.func_110138_aP();
				}
				
				// Flag which mob is present
				if (entity != null && entity instanceof EntityEnderman) 
				{
					endFlag = true;
				}	else if (entity != null && entity instanceof EntityVillager)	{
					vilFlag = true;
				}	else if (entity != null && entity instanceof EntitySkeleton)	{
					skeFlag = true;
				}	else if (entity != null && entity instanceof EntityCreeper)	{
					creFlag = true;
				}	else if (entity != null && entity instanceof EntityZombie)	{
					zomFlag = true;
				}	else if (entity != null && entity instanceof EntityPig)	{
					pigFlag = true;
				}	else if ((entity != null && entity instanceof IBossDisplayData) || entHealth >= ObraRia.minimumBossHealth)	{
					bosFlag = true;
				}
			}
			
			// Draw Title for the PetOMeter
			this.func_73732_a(this.field_146289_q, "\u00a7l" + StatCollector.func_74838_a("guicp.petometer"), this.field_146294_l / 2, ht - 10, 16766720);
			
			// Build the header describing biome, water, time of day, height and nearby mobs
			String header = "";
			
			// The header is built as one line: biome first, then the optional water part, the time
			// of day, the height and, last, the optional mob list, joined by ", ".
			header = "Biome: " + bName;
			
			// wFlag is set only while the player is in water, and the biome name then chooses the
			// code: 1 for a name containing "Ocean", 2 for "River" and 3 for any other water.
			// Ocean is tested first, so a name containing both words counts as ocean. The columns
			// read these codes: any water (wFlag > 0) shows passives 8 and 12, ocean alone shows
			// world 213 and active 306, and river alone shows active 303.
			if (this.field_146297_k.field_71439_g.func_70090_H()) 
			{
				if (bName.contains("Ocean")) 
				{
					header = header + ", In Water: Ocean";
					wFlag = 1;
				}	else if (bName.contains("River")) {
					header = header + ", In Water: River";
					wFlag = 2;
				}	else	{
					header = header + ", In Water";
					wFlag = 3;
				}
			}
			
			// A time of day above 13000 counts as night here, and nFlag then drives several
			// entries in the columns below.
			if (this.field_146297_k.field_71439_g.field_70170_p.field_73011_w.getWorldTime() % 24000L > 13000L ) {
				// Worked example: a world time of 37000 gives 37000 % 24000 = 13000, which is not
				// above 13000, so it counts as day. A time of 37001 gives 13001 and counts as
				// night.
				header = header + ", Time: Night";
				nFlag = true;
			}	else	{
				header = header + ", Time: Day";
				nFlag = false;
			}
			
			// Below 20 or above 120 the header shows only a label ending in a colon, with no
			// number. Between those limits it shows the rounded-down y, for example 64 for y 64.9.
			if (pHeight < 20) {
				header = header + ", Player Height (Low):";
			}	else if (pHeight > 120) {
				header = header + ", Player Height (High):";
			}	else	{
				header = header + ", Player Height: " + ((int) Math.floor(this.field_146297_k.field_71439_g.field_70163_u));
			}
			
			// Add a list of Mobs of Interest Nearby
			if (endFlag || vilFlag || skeFlag || creFlag || pigFlag || bosFlag) {
				// Zombies are not listed here, even though zomFlag is set by the scan; it only
				// feeds the world column. Every name except "Boss" carries a trailing space.
				header = header + ", Mobs: ";
				if (endFlag) { header = header + "Enderman ";}
				if (vilFlag) { header = header + "Villager ";}
				if (skeFlag) { header = header + "Skeleton ";}
				if (creFlag) { header = header + "Creeper ";}
				if (pigFlag) { header = header + "Pig ";}
				if (bosFlag) { header = header + "Boss";}
			}
			
			// The header sits 6 pixels below ht and 2 pixels left of centre. With height 240 it
			// lands at y 18.
			ht = ht + 6;
			this.func_73732_a(this.field_146289_q, header, this.field_146294_l / 2 - 2, ht, 16777215);
			
			// mt is the shared top of all five columns: 18 + 25 = 43 for height 240. Each column
			// restarts from mt, and its first row sits 12 pixels lower, at 55. The card icons are
			// drawn at mt - 10.
			ht = ht + 25;
			int mt = ht;
			
			// Output the Passive Skill Abilities based on the current state of the first 12 abilities
			if (bName.contains("Extreme Hills") || bName.contains("Hell") || pHeight < 20 || nFlag || bName.contains("Taiga") || wFlag > 0 || bName.contains("Stone Beach") || bName.contains("Forest") || bName.contains("Plains") || bName.contains("Savanna")) 
			{ 
				// The outer test above is exactly the union of the passive rows' own tests, so its
				// only effect is to add the 12-pixel gap under the card. Each row that passes
				// draws at the current ht and moves ht down one 12-pixel step, so the rows stack
				// with no holes.
				ht += 12;
				
				if (bName.contains("Extreme Hills")) {
					// Every row uses the same rule: state 0 draws the name in white (16777215),
					// and any other value draws it with the strikethrough format code in front, in
					// colour 0xFFFFCA (16777162).
					if (passives[2] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.2"), wt, ht, 16777215);
					} 	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.2"), wt, ht, 16777162);
					}
					
					ht += 12;
				}
				if (bName.contains("Hell")) {
					if (passives[3] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.3"), wt, ht, 16777215);
					} 	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.3"), wt, ht, 16777162);
					}
					
					ht += 12;
				}
				if (pHeight < 20) {
					if (passives[4] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.4"), wt, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.4"), wt, ht, 16777162);
					}
					
					ht += 12;
				}
				// Night passes both this row (ability 5) and the row for ability 7 below, so at
				// night the passive column always holds at least two rows.
				if (nFlag) {
					if (passives[5] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.5"), wt, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.5"), wt, ht, 16777162);
					}

					ht += 12;
				}
				if (bName.contains("Taiga")) {
					if (passives[6] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.6"), wt, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.6"), wt, ht, 16777162);
					}
					
					ht += 12;
				}	
				if (nFlag) {
					if (passives[7] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.7"), wt, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.7"), wt, ht, 16777162);
					}		

					ht += 12;
				}	
				// Any water code (1, 2 or 3) shows ability 8 here and ability 12 further down.
				if (wFlag > 0) {
					if (passives[8] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.8"), wt, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.8"), wt, ht, 16777162);
					}
					
					ht += 12;
				}	
				if (bName.contains("Stone Beach")) {
					if (passives[9] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.9"), wt, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.9"), wt, ht, 16777162);
					}
					
					ht += 12;
				}
				// Either name is enough, and the same Forest-or-Plains test also gates world
				// ability 201 and active ability 302.
				if (bName.contains("Forest") || bName.contains("Plains")) {
					if (passives[10] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.10"), wt, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.10"), wt, ht, 16777162);
					}
					
					ht += 12;
				}
				if (bName.contains("Savanna")) {
					if (passives[11] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.11"), wt, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.11"), wt, ht, 16777162);
					}		
					
					ht += 12;
				}
				if (wFlag > 0) {
					if (passives[12] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.12"), wt, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.12"), wt, ht, 16777162);
					}
					
					ht += 12;
				}
			}
			// ht returns to mt so the next column starts level with the first, whatever number of
			// rows the previous column drew.
			ht = mt;
			
			// Output the Attack Abilities based on the current state of the first 8 abilities
			if (bName.contains("Desert") || bName.contains("Hell") || nFlag || bName.contains("Swampland") || bName.contains("Ice") || bName.contains("Cold") || bName.contains("Frozen")) 
			{ 
				ht += 12;		
				
				if (nFlag) {
					if (onattacks[1] == 0) {		
						// The translated name has " (on Attack)" removed before drawing, and that
						// happens before drawString2 decides whether to shorten the text.
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.101").replace(" (on Attack)", ""), wt*5, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.101").replace(" (on Attack)", ""), wt*5, ht, 16777162);
					}	
					
					ht += 12;	
				}	
				
				if (bName.contains("Hell")) {
					if (onattacks[2] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.102").replace(" (on Attack)", ""), wt*5, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.102").replace(" (on Attack)", ""), wt*5, ht, 16777162);
					}											
					
					ht += 12;	
				}
				if (bName.contains("Desert")) {
					if (onattacks[3] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.103").replace(" (on Attack)", ""), wt*5, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.103").replace(" (on Attack)", ""), wt*5, ht, 16777162);
					}
					
					ht += 12;
				}	
				// "DesertHills" contains "Desert", so that biome shows 103, 104 and 108. A biome
				// named just "Desert" shows 103 and 108.
				if (bName.contains("DesertHills")) {
					if (onattacks[4] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.104").replace(" (on Attack)", ""), wt*5, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.104").replace(" (on Attack)", ""), wt*5, ht, 16777162);
					}
					
					ht += 12;
				}
				if (bName.contains("Swampland")) {
					if (onattacks[5] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.105").replace(" (on Attack)", ""), wt*5, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.105").replace(" (on Attack)", ""), wt*5, ht, 16777162);
					}
					
					ht += 12;
				}	
				// "FrozenOcean" and "FrozenRiver" match here through "Frozen", and "Ice Mountains"
				// matches through "Ice" and also draws 107 below.
				if (bName.contains("Ice") || bName.contains("Frozen") || bName.contains("Cold")) {
					if (onattacks[6] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.106").replace(" (on Attack)", ""), wt*5, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.106").replace(" (on Attack)", ""), wt*5, ht, 16777162);
					}
										
					ht += 12;
				}	
				if (bName.contains("Ice Mountains")) {
					if (onattacks[7] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.107").replace(" (on Attack)", ""), wt*5, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.107").replace(" (on Attack)", ""), wt*5, ht, 16777162);
					}
					
					ht += 12;
				}		
				if (bName.contains("Desert")) {
					if (onattacks[8] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.108").replace(" (on Attack)", ""), wt*5, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.108").replace(" (on Attack)", ""), wt*5, ht, 16777162);
					}
					
					ht += 12;	
				}	
			}	
			ht = mt;
			
			// Output the World Abilities based on the current state of the first 16 abilities
			if (bName.contains("Extreme Hills") || bName.contains("FrozenOcean") || bName.contains("Swampland") || bName.contains("Hell") || pHeight < 20 || nFlag || vilFlag || skeFlag || zomFlag || bName.contains("Mesa") || wFlag == 1 || bName.contains("Beach") || bName.contains("Mountains") || bName.contains("Hills") || bName.contains("Plains") || bName.contains("Forest") || (creFlag && pHeight < 50)) 
			{	
				// This outer test is looser than the rows below it. Night alone, or a loaded
				// villager, skeleton or zombie alone, passes it, but rows 203, 208, 210 and 211
				// each need night together with that mob. So this column can add the gap and then
				// draw no rows at all.
				ht += 12;		
				
				if (bName.contains("Forest") || bName.contains("Plains")) {
					if (worlds[1] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.201"), wt*9, ht, 16777215);
					} 	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.201"), wt*9, ht, 16777162);
					}
					
					ht += 12;	
				}
				if (pHeight < 20) {  
					if (worlds[2] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.202"), wt*9, ht, 16777215);
					} 	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.202"), wt*9, ht, 16777162);
					}
					
					ht += 12;
				}
				if (nFlag && vilFlag) {
					if (worlds[3] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.203"), wt*9, ht, 16777215);
					} 	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.203"), wt*9, ht, 16777162);
					}
					
					ht += 12;
				}	
				// Both the Extreme Hills name and a height above 120 are needed. At y 130 in
				// Extreme Hills the column also shows 212 and 216, because the name contains
				// "Hills".
				if (bName.contains("Extreme Hills") && pHeight > 120) {
					if (worlds[4] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.204"), wt*9, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.204"), wt*9, ht, 16777162);
					}
					
					ht += 12;
				}	
				if (bName.contains("Mesa")) {
					if (worlds[5] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.205"), wt*9, ht, 16777215);
					} 	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.205"), wt*9, ht, 16777162);
					}
					
					ht += 12;
				}
				if (bName.contains("FrozenOcean")) { 
					if (worlds[6] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.206"), wt*9, ht, 16777215);
					} 	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.206"), wt*9, ht, 16777162);
					}
					
					ht += 12;
				}
				if (bName.contains("Swampland")) { 
					if (worlds[7] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.207"), wt*9, ht, 16777215);
					} 	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.207"), wt*9, ht, 16777162);
					}	
					
					ht += 12;
				}				
				if (nFlag && skeFlag) {
					if (worlds[8] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.208"), wt*9, ht, 16777215);
					} 	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.208"), wt*9, ht, 16777162);
					}	
					
					ht += 12;
				}		
				// The creeper only needs to be loaded anywhere, but the player must be below y 50.
				// For example, at y 49 with one creeper loaded, 209 shows.
				if (creFlag && pHeight < 50) {
					if (worlds[9] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.209"), wt*9, ht, 16777215);
					} 	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.209"), wt*9, ht, 16777162);
					}	
					
					ht += 12;
				}	
				// Night with a skeleton loaded draws both 208 and this row, 210.
				if (nFlag && skeFlag) {
					if (worlds[10] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.210"), wt*9, ht, 16777215);
					} 	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.210"), wt*9, ht, 16777162);
					}	
					
					ht += 12;
				}	

				if (nFlag && zomFlag) {
					if (worlds[11] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.211"), wt*9, ht, 16777215);
					} 	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.211"), wt*9, ht, 16777162);
					}		
					
					ht += 12;
				}	
				// Either word qualifies, and the same test gates 216 below, so any "Hills" or
				// "Mountains" biome shows both rows.
				if (bName.contains("Mountains") || bName.contains("Hills")) {
					if (worlds[12] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.212"), wt*9, ht, 16777215);
					} 	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.212"), wt*9, ht, 16777162);
					}											
					
					ht += 12;
				}	
				// Only ocean water (code 1) shows 213. River or other water does not.
				if (wFlag == 1) {
					if (worlds[13] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.213"), wt*9, ht, 16777215);
					} 	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.213"), wt*9, ht, 16777162);
					}
					
					ht += 12;
				}	
				if (bName.contains("Hell")) {
					if (worlds[14] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.214"), wt*9, ht, 16777215);
					} 	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.214"), wt*9, ht, 16777162);
					}		
					
					ht += 12;
				}	
				// "Stone Beach" also matches "Beach", so that biome shows 215 here, passive 9 and
				// active 309.
				if (bName.contains("Beach")) {
					if (worlds[15] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.215"), wt*9, ht, 16777215);
					} 	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.215"), wt*9, ht, 16777162);
					}	
					
					ht += 12;
				}						
				if (bName.contains("Mountains") || bName.contains("Hills")) {
					if (worlds[16] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.216"), wt*9, ht, 16777215);
					} 	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.216"), wt*9, ht, 16777162);
					}													
					
					ht += 12;
				}	
			}
			ht = mt;
			
			// Output the Active Skill Abilities based on the current state of the first 11 abilities
			if (bName.contains("Desert") || wFlag == 1 || wFlag == 2 || pHeight < 40 || endFlag || bName.contains("Hell") || nFlag || bName.contains("Forest") || bName.contains("Plains") || bName.contains("Stone Beach")) 
			{	
				// Like the world column, this outer test can pass with no row drawn. For example,
				// night in a biome none of the rows name adds only the gap.
				ht += 12;		
				
				if (bName.contains("Desert")) {
					if (actives[1] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.301"), wt*13, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.301"), wt*13, ht, 16777162);
					}
					
					ht += 12;
				}	
				// By day in Forest or Plains, 302 is drawn. At night the branch is skipped and no
				// row space is used, so the next row moves up.
				if (bName.contains("Forest") || bName.contains("Plains")) {
					if (nFlag) {
						// Only shown during the day
					}	else  {
						if (actives[2] == 0) {
							this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.302"), wt*13, ht, 16777215);
						}	else { 
							this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.302"), wt*13, ht, 16777162);
						}
						
						ht += 12;
					}	
				}	
				if (wFlag == 2) {
					if (actives[3] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.303"), wt*13, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.303"), wt*13, ht, 16777162);
					}
					
					ht += 12;
				}	
				// The active column uses a looser height bound (below 40) than the passive and
				// world rows (below 20). At y 30 this row shows while passive 4 and world 202 do
				// not.
				if (pHeight < 40) {
					if (actives[4] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.304"), wt*13, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.304"), wt*13, ht, 16777162);
					}
					
					ht += 12;
				}	
				if (bName.contains("Hell")) {
					if (actives[5] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.305"), wt*13, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.305"), wt*13, ht, 16777162);
					}	
					
					ht += 12;
				}					
				if (wFlag == 1) {
					if (actives[6] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.306"), wt*13, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.306"), wt*13, ht, 16777162);
					}
					
					ht += 12;
				}	
				// Plains alone draws 307; by day it also draws 302, and with a pig loaded it adds
				// 308.
				if (bName.contains("Plains")) {
					if (actives[7] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.307"), wt*13, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.307"), wt*13, ht, 16777162);
					}
					
					ht += 12;
				}	
				if ((bName.contains("Forest") || bName.contains("Plains")) && pigFlag) {
					if (actives[8] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.308"), wt*13, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.308"), wt*13, ht, 16777162);
					}
					
					ht += 12;
				}
				if (bName.contains("Stone Beach")) {
					if (actives[9] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.309"), wt*13, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.309"), wt*13, ht, 16777162);
					}
					
					ht += 12;
				}	
				if (bName.contains("Hell")) {
					if (actives[10] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.310"), wt*13, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.310"), wt*13, ht, 16777162);
					}
						 
					ht += 12;
				}					
				// Any enderman in the loaded entity list shows 311, wherever it is.
				if (endFlag) {
					if (actives[11] == 0) {
						this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.311"), wt*13, ht, 16777215);
					}	else { 
						this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.311"), wt*13, ht, 16777162);
					}
					
					ht += 12;
				}	
			}
			ht = mt;
			
			// AOE Abilities - Output the AOE Skill Abilities based on the current state of all of the abilities
			ht += 12;		
			// The AOE column has no outer condition: the 12-pixel gap is always added. Then either
			// all seven AOE rows are drawn when a boss-flagged entity is loaded, or a single
			// italic line is drawn instead. That line's text goes through translation as a key; if
			// no entry exists for it, the key text itself is shown.
			if (bosFlag) { 
				if (aoes[1] == 0) {
					this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.401"), wt*17, ht, 16777215);
				}	else { 
					this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.401"), wt*17, ht, 16777162);
				}
				
				ht += 12;					
				if (aoes[2] == 0) {
					this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.402"), wt*17, ht, 16777215);
				}	else { 
					this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.402"), wt*17, ht, 16777162);
				}
				
				ht += 12;					
				if (aoes[3] == 0) {
					this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.403"), wt*17, ht, 16777215);
				}	else { 
					this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.403"), wt*17, ht, 16777162);
				}
				
				ht += 12;					
				if (aoes[4] == 0) {
					this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.404"), wt*17, ht, 16777215);
				}	else { 
					this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.404"), wt*17, ht, 16777162);
				}
				
				ht += 12;					
				if (aoes[5] == 0) {
					this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.405"), wt*17, ht, 16777215);
				}	else { 
					this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.405"), wt*17, ht, 16777162);
				}
				
				ht += 12;					
				if (aoes[6] == 0) {
					this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.406"), wt*17, ht, 16777215);
				}	else { 
					this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.406"), wt*17, ht, 16777162);
				}
				
				ht += 12;					
				if (aoes[7] == 0) {
					this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability.407"), wt*17, ht, 16777215);
				}	else { 
					this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability.407"), wt*17, ht, 16777162);
				}
				
				ht += 24;											
			}	else	{
				// If no boss available, show message
				this.drawString2(this.field_146289_q, StatCollector.func_74838_a("\u00a7oRare or Boss Drop"), wt*17, ht, 16777215);
			}
			
			// The base method draws the buttons before this page sets their flags. On the live
			// page, button 0 is disabled so it reads as the current tab, button 1 is enabled, and
			// every header and arrow is hidden.
			super.func_73863_a(mouseX, mouseY, partialTicks);
			GuiButton petometerButton = (GuiButton)this.field_146292_n.get(0);
			petometerButton.field_146124_l = false;	
			GuiButton referenceButton = (GuiButton)this.field_146292_n.get(1);
			referenceButton.field_146124_l = true;	
			GuiButton passivesButton = (GuiButton)this.field_146292_n.get(2);
			passivesButton.field_146125_m = false;	
			GuiButton onAttacksButton = (GuiButton)this.field_146292_n.get(3);
			onAttacksButton.field_146125_m = false;	
			GuiButton worldsButton = (GuiButton)this.field_146292_n.get(4);
			worldsButton.field_146125_m = false;	
			GuiButton activesButton = (GuiButton)this.field_146292_n.get(5);
			activesButton.field_146125_m = false;	
			GuiButton aoesButton = (GuiButton)this.field_146292_n.get(6);
			aoesButton.field_146125_m = false;	
			GuiButton passivesPrevButton = (GuiButton)this.field_146292_n.get(7);
			passivesPrevButton.field_146125_m = false;
			GuiButton passivesNextButton = (GuiButton)this.field_146292_n.get(8);
			passivesNextButton.field_146125_m = false;
			GuiButton onAttacksPrevButton = (GuiButton)this.field_146292_n.get(9);
			onAttacksPrevButton.field_146125_m = false;
			GuiButton onAttacksNextButton = (GuiButton)this.field_146292_n.get(10);
			onAttacksNextButton.field_146125_m = false;
			GuiButton worldsPrevButton = (GuiButton)this.field_146292_n.get(11);
			worldsPrevButton.field_146125_m = false;
			GuiButton worldsNextButton = (GuiButton)this.field_146292_n.get(12);
			worldsNextButton.field_146125_m = false;
			GuiButton activesPrevButton = (GuiButton)this.field_146292_n.get(13);
			activesPrevButton.field_146125_m = false;
			GuiButton activesNextButton = (GuiButton)this.field_146292_n.get(14);
			activesNextButton.field_146125_m = false;
			GuiButton aoesPrevButton = (GuiButton)this.field_146292_n.get(15);
			aoesPrevButton.field_146125_m = false;
			GuiButton aoesNextButton = (GuiButton)this.field_146292_n.get(16);
			aoesNextButton.field_146125_m = false;
			
			// Each category card is drawn one row above its column's top, at x = column start + 10
			// + wt / 2. With wt 20 that gives 40, 120, 200 and 280, and the AOE card uses + 8,
			// giving 358. The texture manager comes from the game instance.
			this.renderItemIntoGUI(this.field_146289_q, this.field_146297_k.func_110434_K(), new ItemStack(ObraRia.cardPassive, 1), wt + 10 + wt/2, mt - 10);
			this.renderItemIntoGUI(this.field_146289_q, this.field_146297_k.func_110434_K(), new ItemStack(ObraRia.cardOnAttack, 1), wt*5 + 10 + wt/2, mt - 10);
			this.renderItemIntoGUI(this.field_146289_q, this.field_146297_k.func_110434_K(), new ItemStack(ObraRia.cardWorld, 1), wt*9 + 10 + wt/2, mt - 10);
			this.renderItemIntoGUI(this.field_146289_q, this.field_146297_k.func_110434_K(), new ItemStack(ObraRia.cardActive, 1), wt*13 + 10 + wt/2, mt - 10);
			this.renderItemIntoGUI(this.field_146289_q, this.field_146297_k.func_110434_K(), new ItemStack(ObraRia.cardAOE, 1), wt*17 + 8 + wt/2, mt - 10);
			
			// The unicode font flag is turned off so the shared font renderer is left in its
			// normal mode for other screens.
			this.field_146289_q.func_78264_a(false);			
		}	else if (page == 1)	{
			// List the abilities for Passive
			int ht = this.field_146295_m / 20;
			int wt = this.field_146294_l / 20;

			// The reference pages start their rows lower than the live page: mt = ht + 34, so with
			// height 240 mt is 46 and the first row is at y 58.
			int mt = ht + 14 + 20;	
			
			this.func_146276_q_();

			// Check the width of the screen to ensure everything fits onscreen, else switch to the smaller unicode font
			if (this.field_146294_l < 560) {
				this.field_146289_q.func_78264_a(true);
			}	else {
				this.field_146289_q.func_78264_a(false);
			}

			// Now list the various abilities and to what they each relate
			this.func_73732_a(this.field_146289_q, "\u00a7l" + StatCollector.func_74838_a("guicp.reference"), this.field_146294_l / 2, ht - 10, 16766720);
			
			ht = mt+ 12;
			// The loop runs i = 2 to 12 (i < 13), eleven rows, and uses the passive number
			// directly as both array index and key suffix. Names are drawn with the plain string
			// call at width / 2 - 84, so they are never shortened here.
			for (int i=2; i<capPassive+1; i++) 
			{	
				if (passives[i] != 0) {	
					this.func_73731_b(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability." + i), this.field_146294_l / 2 - 84, ht, 16777162);
				}	else {
					this.func_73731_b(this.field_146289_q, StatCollector.func_74838_a("guicp.ability." + i), this.field_146294_l / 2 - 84, ht, 16777215);
				}
				
				ht += 12;
			}	
			ht = mt + 12;
			// A second pass over the same eleven rows draws the location keys at width / 2 + 34.
			// Both passes restart at mt + 12 and step 12, so each location lines up with its name.
			// Entries with state 0 are drawn in italic; struck entries lose the italic code.
			for (int i=2; i<capPassive+1; i++) 
			{			
				if (passives[i] != 0) {	
					this.func_73731_b(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.abilityloc." + i), this.field_146294_l / 2 + 34, ht, 16777162);
				}	else {
					this.func_73731_b(this.field_146289_q, "\u00a7o" + StatCollector.func_74838_a("guicp.abilityloc." + i), this.field_146294_l / 2 + 34, ht, 16777215);
				}
				
				ht += 12;
			}		

			super.func_73863_a(mouseX, mouseY, partialTicks);
			GuiButton petometerButton = (GuiButton)this.field_146292_n.get(0);
			// On a reference page the roles of the two bottom buttons swap: button 0 is enabled so
			// it can lead back to the live page, and button 1 is disabled. Only the passives
			// header and its arrow pair (7 and 8) are visible.
			petometerButton.field_146124_l = true;	
			GuiButton referenceButton = (GuiButton)this.field_146292_n.get(1);
			referenceButton.field_146124_l = false;	
			GuiButton passivesButton = (GuiButton)this.field_146292_n.get(2);
			passivesButton.field_146125_m = true;	
			GuiButton onAttacksButton = (GuiButton)this.field_146292_n.get(3);
			onAttacksButton.field_146125_m = false;	
			GuiButton worldsButton = (GuiButton)this.field_146292_n.get(4);
			worldsButton.field_146125_m = false;	
			GuiButton activesButton = (GuiButton)this.field_146292_n.get(5);
			activesButton.field_146125_m = false;	
			GuiButton aoesButton = (GuiButton)this.field_146292_n.get(6);
			aoesButton.field_146125_m = false;	
			GuiButton passivesPrevButton = (GuiButton)this.field_146292_n.get(7);
			passivesPrevButton.field_146125_m = true;	
			GuiButton passivesNextButton = (GuiButton)this.field_146292_n.get(8);
			passivesNextButton.field_146125_m = true;	
			GuiButton onAttacksPrevButton = (GuiButton)this.field_146292_n.get(9);
			onAttacksPrevButton.field_146125_m = false;	
			GuiButton onAttacksNextButton = (GuiButton)this.field_146292_n.get(10);
			onAttacksNextButton.field_146125_m = false;	
			GuiButton worldsPrevButton = (GuiButton)this.field_146292_n.get(11);
			worldsPrevButton.field_146125_m = false;
			GuiButton worldsNextButton = (GuiButton)this.field_146292_n.get(12);
			worldsNextButton.field_146125_m = false;
			GuiButton activesPrevButton = (GuiButton)this.field_146292_n.get(13);
			activesPrevButton.field_146125_m = false;
			GuiButton activesNextButton = (GuiButton)this.field_146292_n.get(14);
			activesNextButton.field_146125_m = false;
			GuiButton aoesPrevButton = (GuiButton)this.field_146292_n.get(15);
			aoesPrevButton.field_146125_m = false;
			GuiButton aoesNextButton = (GuiButton)this.field_146292_n.get(16);
			aoesNextButton.field_146125_m = false;
			
			this.field_146289_q.func_78264_a(false);			
		}	else if (page == 2)	{			
			// List the abilities for OnAttack
			int ht = this.field_146295_m / 20;
			int wt = this.field_146294_l / 20;

			int mt = ht + 14 + 20;	
			
			this.func_146276_q_();

			// Check the width of the screen to ensure everything fits onscreen, else switch to the smaller unicode font
			if (this.field_146294_l < 560) {
				this.field_146289_q.func_78264_a(true);
			}	else {
				this.field_146289_q.func_78264_a(false);
			}

			// Now list the various abilities and to what they each relate
			this.func_73732_a(this.field_146289_q, "\u00a7l" + StatCollector.func_74838_a("guicp.reference"), this.field_146294_l / 2, ht - 10, 16766720);

			ht = mt + 12;
			// The loop runs i = 1 to 8, since capOnAttack - 100 + 1 = 9 is the exclusive end. The
			// array index stays i while j = i + 100 builds keys 101 to 108. Names go through
			// drawString2, so they are shortened on narrow screens.
			for (int i=1; i<capOnAttack-100+1; i++) 
			{
				int j = i+100;
				if (onattacks[i] != 0) {	
					this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability." + j), this.field_146294_l / 2 - 84, ht, 16777162);
				}	else {
					this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability." + j), this.field_146294_l / 2 - 84, ht, 16777215);
				}
				
				ht += 12;
			}	
			
			ht = mt + 12;
			// The location pass repeats the same i and j mapping, so row k shows the location of
			// the name in row k.
			for (int i=1; i<capOnAttack-100+1; i++) 
			{
				int j = i+100;
				if (onattacks[i] != 0) {	
					this.func_73731_b(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.abilityloc." + j), this.field_146294_l / 2 + 34, ht, 16777162);
				}	else {
					this.func_73731_b(this.field_146289_q, "\u00a7o" + StatCollector.func_74838_a("guicp.abilityloc." + j), this.field_146294_l / 2 + 34, ht, 16777215);
				}
				
				ht += 12;
			}	
			
			super.func_73863_a(mouseX, mouseY, partialTicks);
			GuiButton petometerButton = (GuiButton)this.field_146292_n.get(0);
			petometerButton.field_146124_l = true;	
			GuiButton referenceButton = (GuiButton)this.field_146292_n.get(1);
			referenceButton.field_146124_l = false;	
			GuiButton passivesButton = (GuiButton)this.field_146292_n.get(2);
			passivesButton.field_146125_m = false;	
			GuiButton onAttacksButton = (GuiButton)this.field_146292_n.get(3);
			onAttacksButton.field_146125_m = true;	
			GuiButton worldsButton = (GuiButton)this.field_146292_n.get(4);
			worldsButton.field_146125_m = false;	
			GuiButton activesButton = (GuiButton)this.field_146292_n.get(5);
			activesButton.field_146125_m = false;	
			GuiButton aoesButton = (GuiButton)this.field_146292_n.get(6);
			aoesButton.field_146125_m = false;	
			GuiButton passivesPrevButton = (GuiButton)this.field_146292_n.get(7);
			passivesPrevButton.field_146125_m = false;	
			GuiButton passivesNextButton = (GuiButton)this.field_146292_n.get(8);
			passivesNextButton.field_146125_m = false;	
			GuiButton onAttacksPrevButton = (GuiButton)this.field_146292_n.get(9);
			onAttacksPrevButton.field_146125_m = true;	
			GuiButton onAttacksNextButton = (GuiButton)this.field_146292_n.get(10);
			onAttacksNextButton.field_146125_m = true;	
			GuiButton worldsPrevButton = (GuiButton)this.field_146292_n.get(11);
			worldsPrevButton.field_146125_m = false;
			GuiButton worldsNextButton = (GuiButton)this.field_146292_n.get(12);
			worldsNextButton.field_146125_m = false;
			GuiButton activesPrevButton = (GuiButton)this.field_146292_n.get(13);
			activesPrevButton.field_146125_m = false;
			GuiButton activesNextButton = (GuiButton)this.field_146292_n.get(14);
			activesNextButton.field_146125_m = false;
			GuiButton aoesPrevButton = (GuiButton)this.field_146292_n.get(15);
			aoesPrevButton.field_146125_m = false;
			GuiButton aoesNextButton = (GuiButton)this.field_146292_n.get(16);
			aoesNextButton.field_146125_m = false;

			this.field_146289_q.func_78264_a(false);			
		}	else if (page == 3)	{			
			// List the abilities for World
			int ht = this.field_146295_m / 20;
			int wt = this.field_146294_l / 20;

			int mt = ht + 14 + 20;	
			
			this.func_146276_q_();

			// Check the width of the screen to ensure everything fits onscreen, else switch to the smaller unicode font
			if (this.field_146294_l < 560) {
				this.field_146289_q.func_78264_a(true);
			}	else {
				this.field_146289_q.func_78264_a(false);
			}

			// Now list the various abilities and to what they each relate
			this.func_73732_a(this.field_146289_q, "\u00a7l" + StatCollector.func_74838_a("guicp.reference"), this.field_146294_l / 2, ht - 10, 16766720);

			ht = mt + 12;
			// The loop runs i = 1 to 16 with keys 201 to 216. It gives sixteen rows, so with
			// height 240 the last row sits at mt + 12 + 15 * 12 = 238.
			for (int i=1; i<capWorld-200+1; i++) 
			{
				int j = i+200;
				
				if (worlds[i] != 0) {	
					this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability." + j), this.field_146294_l / 2 - 84, ht, 16777162);
				}	else {
					this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability." + j), this.field_146294_l / 2 - 84, ht, 16777215);
				}
				
				ht += 12;
			}	
			
			ht = mt + 12;
			for (int i=1; i<capWorld-200+1; i++) 
			{
				int j = i+200;
				
				if (worlds[i] != 0) {	
					this.func_73731_b(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.abilityloc." + j), this.field_146294_l / 2 + 34, ht, 16777162);
				}	else {
					this.func_73731_b(this.field_146289_q, "\u00a7o" + StatCollector.func_74838_a("guicp.abilityloc." + j), this.field_146294_l / 2 + 34, ht, 16777215);
				}
				
				ht += 12;
			}	
			
			super.func_73863_a(mouseX, mouseY, partialTicks);
			GuiButton petometerButton = (GuiButton)this.field_146292_n.get(0);
			petometerButton.field_146124_l = true;	
			GuiButton referenceButton = (GuiButton)this.field_146292_n.get(1);
			referenceButton.field_146124_l = false;	
			GuiButton passivesButton = (GuiButton)this.field_146292_n.get(2);
			passivesButton.field_146125_m = false;	
			GuiButton onAttacksButton = (GuiButton)this.field_146292_n.get(3);
			onAttacksButton.field_146125_m = false;	
			GuiButton worldsButton = (GuiButton)this.field_146292_n.get(4);
			worldsButton.field_146125_m = true;	
			GuiButton activesButton = (GuiButton)this.field_146292_n.get(5);
			activesButton.field_146125_m = false;	
			GuiButton aoesButton = (GuiButton)this.field_146292_n.get(6);
			aoesButton.field_146125_m = false;	
			GuiButton passivesPrevButton = (GuiButton)this.field_146292_n.get(7);
			passivesPrevButton.field_146125_m = false;	
			GuiButton passivesNextButton = (GuiButton)this.field_146292_n.get(8);
			passivesNextButton.field_146125_m = false;
			GuiButton onAttacksPrevButton = (GuiButton)this.field_146292_n.get(9);
			onAttacksPrevButton.field_146125_m = false;	
			GuiButton onAttacksNextButton = (GuiButton)this.field_146292_n.get(10);
			onAttacksNextButton.field_146125_m = false;	
			GuiButton worldsPrevButton = (GuiButton)this.field_146292_n.get(11);
			worldsPrevButton.field_146125_m = true;
			GuiButton worldsNextButton = (GuiButton)this.field_146292_n.get(12);
			worldsNextButton.field_146125_m = true;
			GuiButton activesPrevButton = (GuiButton)this.field_146292_n.get(13);
			activesPrevButton.field_146125_m = false;
			GuiButton activesNextButton = (GuiButton)this.field_146292_n.get(14);
			activesNextButton.field_146125_m = false;
			GuiButton aoesPrevButton = (GuiButton)this.field_146292_n.get(15);
			aoesPrevButton.field_146125_m = false;
			GuiButton aoesNextButton = (GuiButton)this.field_146292_n.get(16);
			aoesNextButton.field_146125_m = false;

			this.field_146289_q.func_78264_a(false);			
		}	else if (page == 4)	{			
			// List the abilities for Active
			int ht = this.field_146295_m / 20;
			int wt = this.field_146294_l / 20;
			int mt = ht + 14 + 20;	
			
			this.func_146276_q_();

			// Check the width of the screen to ensure everything fits onscreen, else switch to the smaller unicode font
			if (this.field_146294_l < 560) {
				this.field_146289_q.func_78264_a(true);
			}	else {
				this.field_146289_q.func_78264_a(false);
			}

			// Now list the various abilities and to what they each relate
			this.func_73732_a(this.field_146289_q, "\u00a7l" + StatCollector.func_74838_a("guicp.reference"), this.field_146294_l / 2, ht - 10, 16766720);

			ht = mt + 12;
			// The loop runs i = 1 to 11 with keys 301 to 311.
			for (int i=1; i<capActive-300+1; i++) 
			{
				int j = i+300;
				
				if (actives[i] != 0) {	
					this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability." + j), this.field_146294_l / 2 - 84, ht, 16777162);
				}	else {
					this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability." + j), this.field_146294_l / 2 - 84, ht, 16777215);
				}
				
				ht += 12;
			}	
			
			ht = mt + 12;
			for (int i=1; i<capActive-300+1; i++) 
			{
				int j = i+300;
				
				if (actives[i] != 0) {	
					this.func_73731_b(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.abilityloc." + j), this.field_146294_l / 2 + 34, ht, 16777162);
				}	else {
					this.func_73731_b(this.field_146289_q, "\u00a7o" + StatCollector.func_74838_a("guicp.abilityloc." + j), this.field_146294_l / 2 + 34, ht, 16777215);
				}
				
				ht += 12;
			}	
			
			super.func_73863_a(mouseX, mouseY, partialTicks);
			GuiButton petometerButton = (GuiButton)this.field_146292_n.get(0);
			petometerButton.field_146124_l = true;	
			GuiButton referenceButton = (GuiButton)this.field_146292_n.get(1);
			referenceButton.field_146124_l = false;	
			GuiButton passivesButton = (GuiButton)this.field_146292_n.get(2);
			passivesButton.field_146125_m = false;	
			GuiButton onAttacksButton = (GuiButton)this.field_146292_n.get(3);
			onAttacksButton.field_146125_m = false;	
			GuiButton worldsButton = (GuiButton)this.field_146292_n.get(4);
			worldsButton.field_146125_m = false;	
			GuiButton activesButton = (GuiButton)this.field_146292_n.get(5);
			activesButton.field_146125_m = true;	
			GuiButton aoesButton = (GuiButton)this.field_146292_n.get(6);
			aoesButton.field_146125_m = false;	
			GuiButton passivesPrevButton = (GuiButton)this.field_146292_n.get(7);
			passivesPrevButton.field_146125_m = false;	
			GuiButton passivesNextButton = (GuiButton)this.field_146292_n.get(8);
			passivesNextButton.field_146125_m = false;
			GuiButton onAttacksPrevButton = (GuiButton)this.field_146292_n.get(9);
			onAttacksPrevButton.field_146125_m = false;	
			GuiButton onAttacksNextButton = (GuiButton)this.field_146292_n.get(10);
			onAttacksNextButton.field_146125_m = false;	
			GuiButton worldsPrevButton = (GuiButton)this.field_146292_n.get(11);
			worldsPrevButton.field_146125_m = false;
			GuiButton worldsNextButton = (GuiButton)this.field_146292_n.get(12);
			worldsNextButton.field_146125_m = false;
			GuiButton activesPrevButton = (GuiButton)this.field_146292_n.get(13);
			activesPrevButton.field_146125_m = true;
			GuiButton activesNextButton = (GuiButton)this.field_146292_n.get(14);
			activesNextButton.field_146125_m = true;
			GuiButton aoesPrevButton = (GuiButton)this.field_146292_n.get(15);
			aoesPrevButton.field_146125_m = false;
			GuiButton aoesNextButton = (GuiButton)this.field_146292_n.get(16);
			aoesNextButton.field_146125_m = false;

			this.field_146289_q.func_78264_a(false);			
		}	else if (page == 5)	{			
			// List the abilities for AOE
			int ht = this.field_146295_m / 20;
			int wt = this.field_146294_l / 20;
			int mt = ht + 14 + 20;	
			
			this.func_146276_q_();

			// Check the width of the screen to ensure everything fits onscreen, else switch to the smaller unicode font
			if (this.field_146294_l < 560) {
				this.field_146289_q.func_78264_a(true);
			}	else {
				this.field_146289_q.func_78264_a(false);
			}

			// Now list the various abilities and to what they each relate
			this.func_73732_a(this.field_146289_q, "\u00a7l" + StatCollector.func_74838_a("guicp.reference"), this.field_146294_l / 2, ht - 10, 16766720);

			ht = mt + 12;
			// The loop runs i = 1 to 7 with keys 401 to 407.
			for (int i=1; i<capAOE-400+1; i++) 
			{
				int j = i+400;
				
				if (aoes[i] != 0) {	
					this.drawString2(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.ability." + j), this.field_146294_l / 2 - 84, ht, 16777162);
				}	else {
					this.drawString2(this.field_146289_q, StatCollector.func_74838_a("guicp.ability." + j), this.field_146294_l / 2 - 84, ht, 16777215);
				}
				
				ht += 12;
			}	
			
			ht = mt + 12;
			for (int i=1; i<capAOE-400+1; i++) 
			{
				int j = i+400;
				
				if (aoes[i] != 0) {	
					this.func_73731_b(this.field_146289_q, "\u00a7m" + StatCollector.func_74838_a("guicp.abilityloc." + j), this.field_146294_l / 2 + 34, ht, 16777162);
				}	else {
					this.func_73731_b(this.field_146289_q, "\u00a7o" + StatCollector.func_74838_a("guicp.abilityloc." + j), this.field_146294_l / 2 + 34, ht, 16777215);
				}
				
				ht += 12;
			}	
			
			super.func_73863_a(mouseX, mouseY, partialTicks);
			GuiButton petometerButton = (GuiButton)this.field_146292_n.get(0);
			petometerButton.field_146124_l = true;	
			GuiButton referenceButton = (GuiButton)this.field_146292_n.get(1);
			referenceButton.field_146124_l = false;	
			GuiButton passivesButton = (GuiButton)this.field_146292_n.get(2);
			passivesButton.field_146125_m = false;	
			GuiButton onAttacksButton = (GuiButton)this.field_146292_n.get(3);
			onAttacksButton.field_146125_m = false;	
			GuiButton worldsButton = (GuiButton)this.field_146292_n.get(4);
			worldsButton.field_146125_m = false;	
			GuiButton activesButton = (GuiButton)this.field_146292_n.get(5);
			activesButton.field_146125_m = false;	
			GuiButton aoesButton = (GuiButton)this.field_146292_n.get(6);
			aoesButton.field_146125_m = true;	
			GuiButton passivesPrevButton = (GuiButton)this.field_146292_n.get(7);
			passivesPrevButton.field_146125_m = false;
			GuiButton passivesNextButton = (GuiButton)this.field_146292_n.get(8);
			passivesNextButton.field_146125_m = false;
			GuiButton onAttacksPrevButton = (GuiButton)this.field_146292_n.get(9);
			onAttacksPrevButton.field_146125_m = false;
			GuiButton onAttacksNextButton = (GuiButton)this.field_146292_n.get(10);
			onAttacksNextButton.field_146125_m = false;
			GuiButton worldsPrevButton = (GuiButton)this.field_146292_n.get(11);
			worldsPrevButton.field_146125_m = false;
			GuiButton worldsNextButton = (GuiButton)this.field_146292_n.get(12);
			worldsNextButton.field_146125_m = false;
			GuiButton activesPrevButton = (GuiButton)this.field_146292_n.get(13);
			activesPrevButton.field_146125_m = false;
			GuiButton activesNextButton = (GuiButton)this.field_146292_n.get(14);
			activesNextButton.field_146125_m = false;
			GuiButton aoesPrevButton = (GuiButton)this.field_146292_n.get(15);
			aoesPrevButton.field_146125_m = true;
			GuiButton aoesNextButton = (GuiButton)this.field_146292_n.get(16);
			aoesNextButton.field_146125_m = true;
			
			this.field_146289_q.func_78264_a(false);			
		}
	}
	
    // Switch page depending upon which button was pressed
    protected void func_146284_a(GuiButton button)
    {
        // Ids 0 to 5 set the page equal to the id. Header button k (ids 2..6) is visible only on
        // page k - 1, so clicking the visible header always moves one category forward. Header 6
        // on page 5 wraps around to page 1. Any id not listed leaves the page unchanged.
        switch(button.field_146127_k) 
        {	
        	case 0: page = 0;
        			break;
        	case 1: page = 1;
					break;
        	case 2: page = 2;
        			break;
			case 3: page = 3;
			break;
			case 4: page = 4;
			break;
			case 5: page = 5;
			break;
			
			// Each arrow pair steps back or forward by one page and wraps within pages 1 to 5. On
			// page 1, button 7 leads to 5 and button 8 to 2. On page 5, button 15 leads to 4 and
			// button 16 to 1.
			case 6: page = 1;
			break;
			case 7: page = 5;
			break;
			case 8: page = 2;
			break;
			
			case 9: page = 1;
			break;
			case 10: page = 3;
			break;
			
			case 11: page = 2;
			break;
			case 12: page = 4;
			break;
			
			case 13: page = 3;
			break;
			case 14: page = 5;
			break;
			
			case 15: page = 4;
			break;
			case 16: page = 1;
			break;
        }
    }
    

    /**
     * Runs the base screen's close handler, then turns the unicode font flag off, leaving the
     * shared font renderer in its normal mode.
     */
    public void onGuiClose()
    {
        super.func_146281_b();
        this.field_146289_q.func_78264_a(false);
    }	
    
    // Draw an item icon onto the screen
	public void renderItemIntoGUI(FontRenderer fontRenderer, TextureManager textureManager, ItemStack item, int x, int y)
	{
		// This short form passes false for renderEffect.
		renderItemIntoGUI(fontRenderer, textureManager, item, x, y, false);
	}

	public void renderItemIntoGUI(FontRenderer fontRenderer, TextureManager textureManager, ItemStack item, int x, int y, boolean renderEffect)
	{
		item.func_77960_j();
		IIcon icon = item.func_77954_c();

		// The first branch is taken when the item uses sprite sheet 0, the block texture sheet,
		// and its block has a render type that the block renderer draws in 3D. All other items
		// take the flat sprite branch.
		if (item.func_94608_d() == 0 && RenderBlocks.func_147739_a(Block.func_149634_a(item.func_77973_b()).func_149645_b()))
		{
			textureManager.func_110577_a(TextureMap.field_110575_b);
			Block block = Block.func_149634_a(item.func_77973_b());
			GL11.glEnable(GL11.GL_ALPHA_TEST);
			
			// Blocks with a non-zero render pass get an alpha threshold of 0.1 and standard alpha
			// blending. Pass-0 blocks get a threshold of 0.5 with blending off.
			if (block.func_149701_w() != 0)
			{
				GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
				GL11.glEnable(GL11.GL_BLEND);
				OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 1, 0);
			}	else {
				GL11.glAlphaFunc(GL11.GL_GREATER, 0.5F);
				GL11.glDisable(GL11.GL_BLEND);
			}

			// The transforms move to (x - 2, y + 3) at 3 units in front of zLevel, scale by 10,
			// then rotate 210° about X and 45° about Y. The matrix is popped afterwards, so none
			// of this carries over to later drawing.
			GL11.glPushMatrix();
			GL11.glTranslatef((float)(x - 2), (float)(y + 3), -3.0F + this.field_73735_i);
			GL11.glScalef(10.0F, 10.0F, 10.0F);
			GL11.glTranslatef(1.0F, 0.5F, 1.0F);
			GL11.glScalef(1.0F, 1.0F, -1.0F);
			GL11.glRotatef(210.0F, 1.0F, 0.0F, 0.0F);
			GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);

			// Pass-0 blocks get their threshold lowered back to 0.1 before the pop, so both block
			// cases leave the alpha threshold at 0.1.
			if (block.func_149701_w() == 0)
			{
				GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
			}
			GL11.glPopMatrix();
		}	else {	
			// The sprite branch binds the texture sheet for this item's sprite number and turns on
			// standard alpha blending before the icon is drawn.
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glEnable(GL11.GL_BLEND);
			OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 1, 0);
			ResourceLocation resourcelocation = textureManager.func_130087_a(item.func_94608_d());
			textureManager.func_110577_a(resourcelocation);

			if (icon == null) 
			{
				// Fall back to the missing texture icon
				icon = ((TextureMap)Minecraft.func_71410_x().func_110434_K().func_110581_b(resourcelocation)).func_110572_b("missingno");
			}
			
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glEnable(GL11.GL_ALPHA_TEST);
			GL11.glEnable(GL11.GL_BLEND);
			// The icon is drawn at x, y at 16 by 16 pixels through the screen's item renderer.
			this.field_146296_j.func_94149_a(x, y, icon, 16, 16);
			// After the icon, lighting is left on and alpha test and blending are left off.
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_ALPHA_TEST);
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glEnable(GL11.GL_LIGHTING);
		}

		// Face culling is switched on at the end of both branches.
		GL11.glEnable(GL11.GL_CULL_FACE);
	}
	
    // Color the background
    public void func_146276_q_()
    {
        // The default background comes down to the tinted variant with tint 0.
        this.func_146270_b(0);
    }
    
    // Color the background
    public void func_146270_b(int tint)
    {
        // With a world loaded, a vertical gradient covers the whole screen, going from the first
        // colour at the top to the second at the bottom. With no world, the base class draws its
        // own background with the given tint.
        if (this.field_146297_k.field_71441_e != null)
        {
            this.func_73733_a(0, 0, this.field_146294_l, this.field_146295_m, -2072689136, -804253680);
        }
        else
        {
            this.func_146278_c(tint);
        }
    }
    
    // Draw a string, shortened on narrow screens
    public void drawString2(FontRenderer fontrend, String string, int x, int y, int color) 
    {    	
    	// Shortening happens only when the screen is narrower than 560 and the text is longer than
    	// 20 characters. A 25-character name becomes its first 20 characters plus "...", 23 in
    	// all, and a name of exactly 20 is kept whole. A struck name starts with the two-character
    	// strikethrough code, which counts toward the 20, so only 18 visible characters remain.
    	if (this.field_146294_l < 560 && string.length() > 20) {
    		string = string.substring(0, 20) + "...";
    	} 
    	
    	this.func_73731_b(fontrend, string, x, y, color);    	
    }
}
