/*
 * Runs one turn-based fight between the player's stored dragon and a generated CPU dragon, and
 * lists the moves a dragon may use. startFight reads the dragon's stats text and fills the shared
 * static fields with its level, exp, element, boss progress and prestige. It then validates the
 * chosen move and loops player and CPU turns until one side's HP drops to zero, using that same
 * move on every player turn. The outcome goes to leveling.expAfterFight, which saves the new exp;
 * getMoves reads the static level and element, so it reflects the last dragon loaded.
 */
import java.util.Random;

public class fight {
	/**
	 * Shared static state for the fight in progress, overwritten by each startFight call and read
	 * by getMoves.
	 */
	static int level = 0;
	static int exp = 0;
	static String name = "";
	static String element = "";
	static int playerHP = 1;
	static int CPUHP = 1;
	static int cpuLevel = 0;
	static String cpuElement = "";
	static int timers = 15;
	static boolean winLose = false;
	static int attacksHit = 0;
	static int onBoss = 0;
	static String CPUmove="";
	/**
	 * Prestige multiplies both HP and attack damage; cpuPrestige is copied from the player so both
	 * sides scale alike.
	 */
	static int prestige = 1;
	static int cpuPrestige = 1;
	
	/**
	 * Builds a newline-separated move list from the static element and level. Each element unlocks
	 * moves at levels 1, 5, 25, 70 and 100, and because contains is used, an element text holding
	 * several element words gets every matching list. At level 0, as before any startFight, the
	 * result is empty.
	 */
	public static String getMoves() {
		String moveSet = "";
		if (element.contains("air") && level >= 1) {
			moveSet+="Airbreath\n";
		}
		if (element.contains("air") && level >= 5) {
			moveSet+="Airjab\n";
		}
		if (element.contains("air") && level >= 25) {
			moveSet+="Airslam\n";
		}
		if (element.contains("air") && level >= 70) {
			moveSet+="Airroar\n";
		}
		if (element.contains("air") && level >= 100) {
			moveSet+="Airbeam\n";
		}

		if (element.contains("fire") && level >= 1) {
			moveSet+="Firebreath\n";
		}
		if (element.contains("fire") && level >= 5) {
			moveSet+="Fireshot\n";
		}
		if (element.contains("fire") && level >= 25) {
			moveSet+="Firepunch\n";
		}
		if (element.contains("fire") && level >= 70) {
			moveSet+="Firekick\n";
		}
		if (element.contains("fire") && level >= 100) {
			moveSet+="Firewing\n";
		}

		if (element.contains("water") && level >= 1) {
			moveSet+="Waterbreath\n";
		}
		if (element.contains("water") && level >= 5) {
			moveSet+="Waterstream\n";
		}
		if (element.contains("water") && level >= 25) {
			moveSet+="Waterwave\n";
		}
		if (element.contains("water") && level >= 70) {
			moveSet+="Waterball\n";
		}
		if (element.contains("water") && level >= 100) {
			moveSet+="Waterstorm\n";
		}

		if (element.contains("earth") && level >= 1) {
			moveSet+="Earthbreath\n";
		}
		if (element.contains("earth") && level >= 5) {
			moveSet+="Earththrow\n";
		}
		if (element.contains("earth") && level >= 25) {
			moveSet+="Earthgrab\n";
		}
		if (element.contains("earth") && level >= 70) {
			moveSet+="Earthwall\n";
		}
		if (element.contains("earth") && level >= 100) {
			moveSet+="Earthquake\n";
		}

		if (element.contains("magic") && level >= 1) {
			moveSet+="Magicbreath\n";
		}
		if (element.contains("magic") && level >= 5) {
			moveSet+="Magiceyes\n";
		}
		if (element.contains("magic") && level >= 25) {
			moveSet+="Magicsword\n";
		}
		if (element.contains("magic") && level >= 70) {
			moveSet+="Magicblast\n";
		}
		if (element.contains("magic") && level >= 100) {
			moveSet+="Magic\n";
		}
		// available to every element once level 50 is reached
		if (level >= 50) {
			moveSet+="Lasereyes\n";
		}
		return moveSet;
	}

	/**
	 * Returns a message rather than throwing: the fight report plus exp gained, or why the fight
	 * could not start. The stats text must hold the %, $, !, ^ and & markers, and a dragon that
	 * does not exist fails this check and gets the not-found message.
	 */
	public static String startFight(String dragonName, String playerMove) {
		String fightResult = "\nYou won! Your dragon gained: ? exp!";
		String ds = Dragon.dragonStats(dragonName);
		if (ds.toLowerCase().contains("%") && ds.toLowerCase().contains("$") && ds.toLowerCase().contains("!") && ds.toLowerCase().contains("^") && ds.toLowerCase().contains("&")) {
			// Each value is cut from just after its label up to its trailing marker, so "Level:
			// 12%" yields 12.
			level = Integer.parseInt(ds.substring(ds.indexOf("Level: ")+7, ds.indexOf("%")));
			exp = Integer.parseInt(ds.substring(ds.indexOf("Exp: ")+5, ds.indexOf("$")));
			name = dragonName;
			element = ds.substring(ds.indexOf("Element: ")+9, ds.indexOf("!"));
			onBoss = Integer.parseInt(ds.substring(ds.indexOf("onBoss: ")+8, ds.indexOf("&")));
			prestige = Integer.parseInt(ds.substring(ds.indexOf("Prestige: ")+10, ds.indexOf("@")));
			cpuPrestige = prestige;
			// HP scales with level and prestige: level 12 at prestige 2 gives 12*100*2 = 2400 HP.
			playerHP = (level*100)*prestige;

			// The CPU level is derived by cpuGen from the player's level, and its HP uses the
			// player's prestige.
			cpuLevel = cpuGen.createCPULevel(level);
			CPUHP = (cpuLevel*100)*cpuPrestige;
			// Reset per fight, since the exp reward counts only this fight's hits.
			attacksHit=0;
			// Picks whose turn it is: 1 for the player, 2 for the CPU, 0 once someone is at or
			// below zero HP.
			int switcher = 1;

			// Checks run in order: the element may use the move, the level is high enough, then
			// the move text is a known name.
			if (attacks.getCanUseMove(element,playerMove)) {
				if (level < attacks.getLevelNeeded(playerMove)) {
					fightResult = "You are not yet able to use this move as you are not high enough level to use this move yet. Please use a different move that you already have, they are listed here: \n" + getMoves();
				} else if (playerMove.toLowerCase().contains("airbreath") || playerMove.toLowerCase().contains("firebreath") || playerMove.toLowerCase().contains("waterbreath") || playerMove.toLowerCase().contains("earthbreath") || playerMove.toLowerCase().contains("magicbreath") || playerMove.toLowerCase().contains("airjab") || playerMove.toLowerCase().contains("airslam") || playerMove.toLowerCase().contains("airroar") || playerMove.toLowerCase().contains("airbeam") || playerMove.toLowerCase().contains("lasereyes") || playerMove.toLowerCase().contains("fireshot") || playerMove.toLowerCase().contains("firepunch") || playerMove.toLowerCase().contains("firekick") || playerMove.toLowerCase().contains("firewing") || playerMove.toLowerCase().contains("waterstream") || playerMove.toLowerCase().contains("waterwave") || playerMove.toLowerCase().contains("waterball") || playerMove.toLowerCase().contains("waterstorm") || playerMove.toLowerCase().contains("earththrow") || playerMove.toLowerCase().contains("earthgrab") || playerMove.toLowerCase().contains("earthwall") || playerMove.toLowerCase().contains("earthquake") || playerMove.toLowerCase().contains("magiceyes") || playerMove.toLowerCase().contains("magicsword") || playerMove.toLowerCase().contains("magicblast") || playerMove.toLowerCase().contains("magic")) {
					cpuElement = cpuGen.createCPUElement();
					Run.out("\nYour moves: \n" + getMoves());
					
					// Both turn blocks can run in one iteration: a player hit that leaves the CPU
					// alive sets switcher to 2, so the CPU replies before the HP test repeats.
					while (playerHP > 0 && CPUHP > 0) {
						
						Run.out("\nPlayerHP: " + playerHP + "\nCPUHP: " + CPUHP + "\n");
						if (switcher == 1) {
							int accuracy = attacks.getACC(playerMove);
							Random rand = new Random();
							// Rolls 1 to 100 and hits when the roll is at or below the accuracy,
							// so accuracy 80 means an 80 percent hit chance.
							int playerChance = rand.nextInt(100)+1;
							if (playerChance <= accuracy) {
								// The raw attack value is quartered: an attack of 400 deals 100
								// damage.
								int playerDMG = attacks.getAttack(level, playerMove, element, prestige) / 4;
								Run.out("You have used " + playerMove + " and did " + playerDMG + " damage to their dragon.\n");
								// Only the player's hits count toward exp; misses earn nothing.
								attacksHit+=1;
								CPUHP-=playerDMG;
								if (CPUHP <= 0) {
									switcher = 0;
								} else {
									switcher = 2;
								}
							} else {
								Run.out("You have used " + playerMove + " and it missed!\n");
								switcher = 2;
							}

						}
						if (switcher == 2) {
							//getting cpu move
							CPUmove = cpuGen.getMove(cpuElement, cpuLevel);

							// The CPU picks a fresh move from its element and level each turn, and
							// rolls for accuracy the same way the player does.
							int CPUaccuracy = attacks.getACC(CPUmove);
							Random rand2 = new Random();
							int CPUChance = rand2.nextInt(100)+1;
							if (CPUChance <= CPUaccuracy) {
								int CPUdmg = attacks.getAttack(cpuLevel, CPUmove, cpuElement, cpuPrestige) / 4;
								Run.out("The CPU has used " + CPUmove + " and did " + CPUdmg + " damage to your dragon.\n");
								playerHP-=CPUdmg;
								if (playerHP <=0) {
									switcher = 0;
								} else {
									switcher = 1;
								}
							} else {
								Run.out("CPU has used " + CPUmove + " and it missed!\n");
								switcher = 1;
							}
						}


					}
					// The loop exits only when one side is at or below zero, so one of these
					// branches always sets the result; a player loss is checked first.
					if (playerHP <= 0) {
						fightResult = "\nYou lost. Better luck next time.\n";
						winLose = false;
					} else if (CPUHP <= 0) {
						fightResult = "\nYou won! Good job!\n";
						winLose = true;
					}
					
					// leveling computes the reward and saves it to the dragon file; the returned
					// number is appended to the message.
					fightResult += leveling.expAfterFight(winLose,name,exp,level,attacksHit,playerMove,element,onBoss,prestige) + " exp gained\n";
				} else {
					fightResult = "You did not put a move that was available for your dragon or it was not a move at all. \nYour moves: \n" + getMoves();
				}
			} else {
				fightResult = "You cannot use this move because your dragon is not the correct element to do so. Your dragons element is "+ element + ". The moves it can use is:\n" + getMoves() + "please try using a move that you can use.";
			}
		} else {
			fightResult = "\nYou have tried to use a dragon that just doesn't exist. Please try again using a dragon that does exist. To see your dragons you have, look in the folder named Dragons.\n";
		}
		return  fightResult;
	}
}
