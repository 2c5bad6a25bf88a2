/*
 * Reacts to each LivingHurtEvent whose source's func_76346_g() is an EntityPlayer, and only when
 * that player's field_70170_p has field_72995_K false. It scans hotbar slots 0 to 8 for
 * ObraRia.petCustom stacks whose func_77960_j() is 0. From each such stack's tag it reads three
 * effect codes and three levels, then applies at most one effect to the hurt entity or the
 * attacker. Codes 101 to 108 are tested in ascending order, so the lowest code found on a stack
 * wins, and within that code slot 1 is preferred over slot 2 and slot 3. Several matching stacks
 * in the hotbar each apply their own effect on the same hit.
 */
package com.obraria;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class OnAttackHandler {

	@SubscribeEvent
	public void notifyAttack(LivingHurtEvent event) {
		if (event.source.func_76346_g() instanceof EntityPlayer) {
			EntityPlayer entityplayer = (EntityPlayer)event.source.func_76346_g();
			if (!entityplayer.field_70170_p.field_72995_K) {
				// The bound is inclusive, covering indices 0 through 8 of field_71071_by; no other
				// inventory slot is checked.
				for (int i=0;i<=8;i++) {
					ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);
					if (itemchk != null && itemchk.func_77973_b() == ObraRia.petCustom && itemchk.func_77960_j() == 0) {
						// Gives a tagless stack an empty compound, so the func_74764_b key checks
						// below never run on a null field_77990_d.
						if (itemchk.field_77990_d==null) {
							itemchk.func_77982_d(new NBTTagCompound());
						}
						// Absent keys leave these at 0, which matches none of the codes 101 to
						// 108, so a stack with no keys applies nothing; a code that is present
						// with its level missing gets level 0.
						int petEffect1 = 0;
						int petEffect2 = 0;
						int petEffect3 = 0;
						int petLevel1 = 0;
						int petLevel2 = 0;
						int petLevel3 = 0;
						if (itemchk.field_77990_d==null) {
							itemchk.func_77982_d(new NBTTagCompound());
						}
						if (itemchk.field_77990_d.func_74764_b("petEffect1")) {
							petEffect1 = itemchk.func_77978_p().func_74762_e("petEffect1");
						}
						if (itemchk.field_77990_d.func_74764_b("petEffect2")) {
							petEffect2 = itemchk.func_77978_p().func_74762_e("petEffect2");
						}
						if (itemchk.field_77990_d.func_74764_b("petEffect3")) {
							petEffect3 = itemchk.func_77978_p().func_74762_e("petEffect3");
						}
						if (itemchk.field_77990_d.func_74764_b("petLevel1")) {
							petLevel1 = itemchk.func_77978_p().func_74762_e("petLevel1");
						}
						if (itemchk.field_77990_d.func_74764_b("petLevel2")) {
							petLevel2 = itemchk.func_77978_p().func_74762_e("petLevel2");
						}
						if (itemchk.field_77990_d.func_74764_b("petLevel3")) {
							petLevel3 = itemchk.func_77978_p().func_74762_e("petLevel3");
						}
						
						// Example: petEffect1 = 104 with petEffect2 = 101 lands here, because 101
						// is tested first, so the code 104 in slot 1 is ignored for this hit.
						if (petEffect1 == 101 || petEffect2 == 101 || petEffect3 == 101) {
							if (event.entity instanceof EntityLivingBase) {
								// The duration is 20*20*level and the amplifier is the level, so
								// level 2 gives 800 and 2, and level 0 gives a duration of 0.
								if (petEffect1 == 101) {
									((EntityLivingBase)event.entity).func_70690_d(new PotionEffect(Potion.field_76440_q.field_76415_H,20*20*petLevel1,petLevel1));
								} else if (petEffect2 == 101) {
									((EntityLivingBase)event.entity).func_70690_d(new PotionEffect(Potion.field_76440_q.field_76415_H,20*20*petLevel2,petLevel2));
								} else if (petEffect3 == 101) {
									((EntityLivingBase)event.entity).func_70690_d(new PotionEffect(Potion.field_76440_q.field_76415_H,20*20*petLevel3,petLevel3));
								}
							}
						} else if (petEffect1 == 102 || petEffect2 == 102 || petEffect3 == 102) {
							// A non-living target skips this branch without falling through to the
							// later codes.
							if (event.entity instanceof EntityLivingBase) {
								if (petEffect1 == 102) {
									// Passes 3 per level, so level 2 passes 6.
									event.entity.func_70015_d(3*petLevel1);
								} else if (petEffect2 == 102) {
									event.entity.func_70015_d(3*petLevel2);
								} else if (petEffect3 == 102) {
									event.entity.func_70015_d(3*petLevel3);
								}
							}
						} else if (petEffect1 == 103 || petEffect2 == 103 || petEffect3 == 103) {
							//Knockback
							int yaw = (int)(entityplayer.field_70177_z);
							// The cast truncates the yaw, and adding 360 until it is not negative
							// brings any yaw below 0 into range.
							while (yaw<0) {yaw+=360;}
							// Adding 22 and wrapping shifts each 45-degree sector so that its
							// edges sit about 22 degrees either side of a multiple of 45, and
							// dividing by 45 then gives 0 to 7. Example: yaw -100 becomes 260,
							// then 282, which gives facing 6; yaw 350 becomes 372 % 360 = 12,
							// which gives facing 0.
							yaw+=22;
							yaw%=360;
							int facing = yaw/45;
							double xt = event.entity.field_70165_t;
							double yt = event.entity.field_70163_u;
							double zt = event.entity.field_70161_v;
							// Gives 2 per level, so level 3 moves the target 6 on each affected
							// axis; the diagonal facings shift both x and z by that full amount.
							int dist = 0;
							if (petEffect1 == 103) {
								dist = 2*petLevel1;
							} else if (petEffect2 == 103) {
								dist = 2*petLevel2;
							} else if (petEffect3 == 103) {
								dist = 2*petLevel3;
							}
							// Each facing adds 2 to y. Facings 0, 2, 4 and 6 move along +z, -x, -z
							// and +x, and the odd facings combine the moves of their two
							// neighbours.
							if (facing == 0) {
								event.entity.func_70107_b(xt, yt+2, zt+dist);
							} else if (facing == 1) {
								event.entity.func_70107_b(xt-dist, yt+2, zt+dist);
							} else if (facing == 2) {
								event.entity.func_70107_b(xt-dist, yt+2, zt);
							} else if (facing == 3) {
								event.entity.func_70107_b(xt-dist, yt+2, zt-dist);
							} else if (facing == 4) {
								event.entity.func_70107_b(xt, yt+2, zt-dist);
							} else if (facing == 5) {
								event.entity.func_70107_b(xt+dist, yt+2, zt-dist);
							} else if (facing == 6) {
								event.entity.func_70107_b(xt+dist, yt+2, zt);
							} else if (facing == 7) {
								event.entity.func_70107_b(xt+dist, yt+2, zt+dist);
							}
							// Passes the attacker's coordinates, not the target's, together with
							// the obraria:knockback name to func_72908_a.
							entityplayer.field_70170_p.func_72908_a(entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, "obraria:knockback", 1, 1.1F);
						} else if (petEffect1 == 104 || petEffect2 == 104 || petEffect3 == 104) {
							//Life Steal
							float health = entityplayer.func_110143_aJ();
							// The share of event.ammount depends on the level: level 1 gives an
							// eighth, level 2 a quarter, level 3 a half, and any other level gives
							// 0. Example: ammount 8 at level 2 adds 2.
							float lifesteal = 0;
							if (petEffect1 == 104) {
								if (petLevel1 == 1) {
									lifesteal = event.ammount/8;
								} else if (petLevel1 == 2) {
									lifesteal = event.ammount/4;
								} else if (petLevel1 == 3) {
									lifesteal = event.ammount/2;
								}
							} else if (petEffect2 == 104) {
								if (petLevel2 == 1) {
									lifesteal = event.ammount/8;
								} else if (petLevel2 == 2) {
									lifesteal = event.ammount/4;
								} else if (petLevel2 == 3) {
									lifesteal = event.ammount/2;
								}
							} else if (petEffect3 == 104) {
								if (petLevel3 == 1) {
									lifesteal = event.ammount/8;
								} else if (petLevel3 == 2) {
									lifesteal = event.ammount/4;
								} else if (petLevel3 == 3) {
									lifesteal = event.ammount/2;
								}
							}
							
							// Health was read before the level lookup, and the sum is written back
							// through func_70606_j in one step.
							health+=lifesteal;
							entityplayer.func_70606_j(health);
							entityplayer.field_70170_p.func_72908_a(entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, "obraria:lifesteal", 1.0F, 1.1F);
						} else if (petEffect1 == 105 || petEffect2 == 105 || petEffect3 == 105) {
							// Uses the same duration and amplifier rule as code 101, with the id
							// of Potion.field_76436_u.
							if (event.entity instanceof EntityLivingBase) {
								if (petEffect1 == 105) {
									((EntityLivingBase)event.entity).func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H,20*20*petLevel1,petLevel1));
								} else if (petEffect2 == 105) {
									((EntityLivingBase)event.entity).func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H,20*20*petLevel2,petLevel2));
								} else if (petEffect3 == 105) {
									((EntityLivingBase)event.entity).func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H,20*20*petLevel3,petLevel3));
								}
							}
						} else if (petEffect1 == 106 || petEffect2 == 106 || petEffect3 == 106) {
							// Uses the same duration and amplifier rule as code 101, with the id
							// of Potion.field_76421_d.
							if (event.entity instanceof EntityLivingBase) {
								if (petEffect1 == 106) {
									((EntityLivingBase)event.entity).func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H,20*20*petLevel1,petLevel1));
								} else if (petEffect2 == 106) {
									((EntityLivingBase)event.entity).func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H,20*20*petLevel2,petLevel2));
								} else if (petEffect3 == 106) {
									((EntityLivingBase)event.entity).func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H,20*20*petLevel3,petLevel3));
								}
							}
						} else if (petEffect1 == 107 || petEffect2 == 107 || petEffect3 == 107) {
							//slam
							double xt = event.entity.field_70165_t;
							double yt = event.entity.field_70163_u;
							double zt = event.entity.field_70161_v;
							// Unlike the other codes, the multiplier depends on the slot: 2 for
							// slot 1, 3 for slot 2 and 5 for slot 3. Example: level 2 in slot 3
							// gives 10.
							double dist=0;
							if (petEffect1 == 107) {
								dist = 2*petLevel1;
							} else if (petEffect2 == 107) {
								dist = 3*petLevel2;
							} else if (petEffect3 == 107) {
								dist = 5*petLevel3;
							}
							// Only y changes while x and z are kept, and this branch, like
							// knockback, does not check for EntityLivingBase.
							event.entity.func_70107_b(xt, yt+dist, zt);
							entityplayer.field_70170_p.func_72908_a(entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, "obraria:slam", 0.6F, 1.9F);
						} else if (petEffect1 == 108 || petEffect2 == 108 || petEffect3 == 108) {
							// Uses the same duration and amplifier rule as code 101, with the id
							// of Potion.field_76437_t.
							if (event.entity instanceof EntityLivingBase) {
								if (petEffect1 == 108) {
									((EntityLivingBase)event.entity).func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H,20*20*petLevel1,petLevel1));
								} else if (petEffect2 == 108) {
									((EntityLivingBase)event.entity).func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H,20*20*petLevel2,petLevel2));
								} else if (petEffect3 == 108) {
									((EntityLivingBase)event.entity).func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H,20*20*petLevel3,petLevel3));
								}
							}
						}
					}
				}
			}
		}
	}
}
