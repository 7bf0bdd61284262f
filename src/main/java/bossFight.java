/*
 * Runs a turn-based boss fight for a stored dragon and returns the outcome as text. startFight
 * reads the dragon's level, exp, element, laser-eye flag, boss index and prestige from the string
 * Dragon.dragonStats returns, and stores them in the shared static fields. It then uses the
 * boss-number tables (level, move, name) and the move tables (accuracy, damage) to run alternating
 * attacks until one side's HP reaches zero. getMoves reads the same static fields, so it lists
 * moves for whichever dragon startFight loaded last. A win advances the boss index, capped at 15,
 * and appends the exp text from leveling.expAfterFight.
 */
import java.util.Random;

public class bossFight {
	/**
	 * Shared state that each startFight call overwrites from the dragon's stats; getMoves and the
	 * fight loop read it from here.
	 */
	static int level = 0;
	static int exp = 0;
	static String name = "";
	static String element = "";
	static boolean hasLaserEyes = false;
	static int playerHP = 1;
	static int bossHP = 1;
	static int bossLevel = 0;
	static int timers = 15;
	/**
	 * True after a win and false after a loss; it is passed to expAfterFight.
	 */
	static boolean winLose = false;
	static int attacksHit = 0;
	/**
	 * Boss index from 1 to 15, which selects the boss's level, move and name.
	 */
	static int onBoss = 0;
	static String bossMove = "";
	static int prestige = 1;
	
	/**
	 * Maps boss numbers 1–15 to a level, which scales boss HP (level × 100) and boss damage; any
	 * other number gives 0. The static bossLevel is written as well as returned.
	 */
	public static int getBossLevel(int onTheBoss){
		bossLevel = 0;
		if(onTheBoss == 1){
			bossLevel = 50;
		}else if(onTheBoss == 2){
			bossLevel = 140;
		}else if(onTheBoss == 3){
			bossLevel = 200;
		}else if(onTheBoss == 4){
			bossLevel = 260;
		}else if(onTheBoss == 5){
			bossLevel = 500;
		}else if(onTheBoss == 6){
			bossLevel = 560;
		}else if(onTheBoss == 7){
			bossLevel = 680;
		}else if(onTheBoss == 8){
			bossLevel = 800;
		}else if(onTheBoss == 9){
			bossLevel = 1000;
		}else if(onTheBoss == 10){
			bossLevel = 1500;
		}else if(onTheBoss == 11){
			bossLevel = 3000;
		}else if(onTheBoss == 12){
			bossLevel = 3500;
		}else if(onTheBoss == 13){
			bossLevel = 5000;
		}else if(onTheBoss == 14){
			bossLevel = 7000;
		}else if(onTheBoss == 15){
			bossLevel = 10000;
		}
		return bossLevel;
		
	}
	
	
	/**
	 * Each boss has one move, used on every boss turn; numbers outside 1–15 give an empty string,
	 * which the tables below turn into accuracy 0 and damage 0.
	 */
	public static String getBossMove(int onTheBoss){
		bossMove = "";
		if(onTheBoss == 1){
			bossMove = "airstorm";
		}else if(onTheBoss == 2){
			bossMove = "slam";
		}else if(onTheBoss == 3){
			bossMove = "volcano spit";
		}else if(onTheBoss == 4){
			bossMove = "tsunami";
		}else if(onTheBoss == 5){
			bossMove = "tornado";
		}else if(onTheBoss == 6){
			bossMove = "super laser eyes";
		}else if(onTheBoss == 7){
			bossMove = "multi element punch";
		}else if(onTheBoss == 8){
			bossMove = "air";
		}else if(onTheBoss == 9){
			bossMove = "fire";
		}else if(onTheBoss == 10){
			bossMove = "multi element super beam";
		}else if(onTheBoss == 11){
			bossMove = "tsunami";
		}else if(onTheBoss == 12){
			bossMove = "slam";
		}else if(onTheBoss == 13){
			bossMove = "multi element punch";
		}else if(onTheBoss == 14){
			bossMove = "air";
		}else if(onTheBoss == 15){
			bossMove = "multi element super beam";
		}
		return bossMove;
		
	}
	
	
	/**
	 * Moves are matched by lower-cased substring in this order, so longer names must come before
	 * "air" and "fire": "airstorm" contains "air" and would otherwise get 55 instead of 50. An
	 * unmatched move gets 0, so a roll of 1–100 never hits with it.
	 */
	public static int getBossACC(String theMove){
		int theBossACC = 0;
		if(theMove.toLowerCase().contains("airstorm")){
			theBossACC = 50;
		}else if(theMove.toLowerCase().contains("slam")){
			theBossACC = 50;
		}else if(theMove.toLowerCase().contains("volcano spit")){
			theBossACC = 40;
		}else if(theMove.toLowerCase().contains("tsunami")){
			theBossACC = 60;
		}else if(theMove.toLowerCase().contains("tornado")){
			theBossACC = 65;
		}else if(theMove.toLowerCase().contains("super laser eyes")){
			theBossACC = 45;
		}else if(theMove.toLowerCase().contains("multi element punch")){
			theBossACC = 50;
		}else if(theMove.toLowerCase().contains("air")){
			theBossACC = 55;
		}else if(theMove.toLowerCase().contains("fire")){
			theBossACC = 60;
		}else if(theMove.toLowerCase().contains("multi element super beam")){
			theBossACC = 55;
		}
		return theBossACC;
		
	}
	
	/**
	 * Uses the same ordered substring matching as getBossACC.
	 */
	public static int getBossAttackDMG(int theLevel, String theMove){
		int theAttackDMG = 0;
		if(theMove.toLowerCase().contains("airstorm")){
			theAttackDMG = 100;
		}else if(theMove.toLowerCase().contains("slam")){
			theAttackDMG = 100;
		}else if(theMove.toLowerCase().contains("volcano spit")){
			theAttackDMG = 200;
		}else if(theMove.toLowerCase().contains("tsunami")){
			theAttackDMG = 90;
		}else if(theMove.toLowerCase().contains("tornado")){
			theAttackDMG = 100;
		}else if(theMove.toLowerCase().contains("super laser eyes")){
			theAttackDMG = 130;
		}else if(theMove.toLowerCase().contains("multi element punch")){
			theAttackDMG = 110;
		}else if(theMove.toLowerCase().contains("air")){
			theAttackDMG = 100;
		}else if(theMove.toLowerCase().contains("fire")){
			theAttackDMG = 120;
		}else if(theMove.toLowerCase().contains("multi element super beam")){
			theAttackDMG = 400;
		}
		
		// Base damage times boss level: boss 1 (level 50) using airstorm gives 100 × 50 = 5000,
		// which startFight quarters to 1250 per hit.
		return theAttackDMG * theLevel;
	}
	
	
	public static String getBossName(int onTheBoss){
		String bossName = "";
		if(onTheBoss == 1){
			bossName = "Michael";
		}else if(onTheBoss == 2){
			bossName = "James";
		}else if(onTheBoss == 3){
			bossName = "Greg";
		}else if(onTheBoss == 4){
			bossName = "Korbin";
		}else if(onTheBoss == 5){
			bossName = "Hellen";
		}else if(onTheBoss == 6){
			bossName = "Connor";
		}else if(onTheBoss == 7){
			bossName = "Laine";
		}else if(onTheBoss == 8){
			bossName = "Stan";
		}else if(onTheBoss == 9){
			bossName = "Asister";
		}else if(onTheBoss == 10){
			bossName = "Scales";
		}else if(onTheBoss == 11){
			bossName = "George";
		}else if(onTheBoss == 12){
			bossName = "Rust";
		}else if(onTheBoss == 13){
			bossName = "Triant";
		}else if(onTheBoss == 14){
			bossName = "Jones";
		}else if(onTheBoss == 15){
			bossName = "Kint";
		}
		return bossName;
		
	}
	
	/**
	 * Builds a newline-separated list from the static element and level, and each element unlocks
	 * moves at levels 1, 5, 25, 70 and 100. Because element is tested with contains, an element
	 * string holding several names lists the moves of each. At level 0, or with no matching name,
	 * only Lasereyes can appear.
	 */
	public static String getMoves(){
		String moveSet = "";
		if(element.contains("air") && level >= 1){
			moveSet += "Airbreath" + '\n';
		}
		if(element.contains("air") && level >= 5){
			moveSet += "Airjab" + '\n';
		}
		if(element.contains("air") && level >= 25){
			moveSet += "Airslam" + '\n';
		}
		if(element.contains("air") && level >= 70){
			moveSet += "Airroar" + '\n';
		}
		if(element.contains("air") && level >= 100){
			moveSet += "Airbeam" + '\n';
		}
		
		
		if(element.contains("fire") && level >= 1){
			moveSet += "Firebreath" + '\n';
		}
		if(element.contains("fire") && level >= 5){
			moveSet += "Fireshot" + '\n';
		}
		if(element.contains("fire") && level >= 25){
			moveSet += "Firepunch" + '\n';
		}
		if(element.contains("fire") && level >= 70){
			moveSet += "Firekick" + '\n';
		}
		if(element.contains("fire") && level >= 100){
			moveSet += "Firewing" + '\n';
		}
		
		
		if(element.contains("water") && level >= 1){
			moveSet += "Waterbreath" + '\n';
		}
		if(element.contains("water") && level >= 5){
			moveSet += "Waterstream" + '\n';
		}
		if(element.contains("water") && level >= 25){
			moveSet += "Waterwave" + '\n';
		}
		if(element.contains("water") && level >= 70){
			moveSet += "Waterball" + '\n';
		}
		if(element.contains("water") && level >= 100){
			moveSet += "Waterstorm" + '\n';
		}
		
		
		
		
		if(element.contains("earth") && level >= 1){
			moveSet += "Earthbreath" + '\n';
		}
		if(element.contains("earth") && level >= 5){
			moveSet += "Earththrow" + '\n';
		}
		if(element.contains("earth") && level >= 25){
			moveSet += "Earthgrab" + '\n';
		}
		if(element.contains("earth") && level >= 70){
			moveSet += "Earthwall" + '\n';
		}
		if(element.contains("earth") && level >= 100){
			moveSet += "Earthquake" + '\n';
		}
		
		
		if(element.contains("magic") && level >= 1){
			moveSet += "Magicbreath" + '\n';
		}
		if(element.contains("magic") && level >= 5){
			moveSet += "Magiceyes" + '\n';
		}
		if(element.contains("magic") && level >= 25){
			moveSet += "Magicsword" + '\n';
		}
		if(element.contains("magic") && level >= 70){
			moveSet += "Magicblast" + '\n';
		}
		if(element.contains("magic") && level >= 100){
			moveSet += "Magic" + '\n';
		}
		
		
		
		
		
		// Lasereyes is added last.
		if(hasLaserEyes == true){
			moveSet += "Lasereyes" + '\n';
		}
		return moveSet;	
	}
	
	

	public static String startFight(String dragonName, String playerMove) {
		String fightResult = "\nYou won! Your dragon gained: ? exp!";
		// Each field in the stats string ends at a symbol: level at '%', exp at '$', element at
		// '!', laser flag at '^', boss index at '&' and prestige at '@'. Each value is cut from
		// just after its label, and the +7, +5 and similar offsets are the label lengths, up to
		// its symbol.
		String ds = Dragon.dragonStats(dragonName);
		// If all five symbols are present, the dragon is treated as existing; otherwise the
		// not-found message is returned.
		if(ds.toLowerCase().contains("%") && ds.toLowerCase().contains("$") && ds.toLowerCase().contains("!") && ds.toLowerCase().contains("^") && ds.toLowerCase().contains("&")){
			
			level = Integer.parseInt(ds.substring(ds.indexOf("Level: ") + 7, ds.indexOf("%")));
			exp = Integer.parseInt(ds.substring(ds.indexOf("Exp: ") + 5, ds.indexOf("$")));
			name = dragonName;
			element = ds.substring(ds.indexOf("Element: ") + 9, ds.indexOf("!"));
			hasLaserEyes = Boolean.parseBoolean(ds.substring(ds.indexOf("hasLaserEyes: ") + 14, ds.indexOf("^")));
			onBoss = Integer.parseInt(ds.substring(ds.indexOf("onBoss: ") + 8, ds.indexOf("&")));
			prestige = Integer.parseInt(ds.substring(ds.indexOf("Prestige: ") + 10, ds.indexOf("@")));
			// Example: level 10 and prestige 2 give 2000 player HP, and boss 1 gives 50 × 100 =
			// 5000 boss HP.
			playerHP = (level * 100) * prestige;
			bossLevel = getBossLevel(onBoss);
			bossHP = bossLevel * 100;
			attacksHit = 0;
			// Turn selector: 1 for the player, 2 for the boss, and 0 once either side's HP reaches
			// zero.
			int switcher = 1;
			// The move is checked in this order: the element allows it, then the level is high
			// enough, then the name appears in the list below.
			if(attacks.getCanUseMove(element, playerMove) == true){
				if(level < attacks.getLevelNeeded(playerMove)){
					
					fightResult = "You are not yet able to use this move as you are not high enough level to use this move yet. Please use a different move that you already have, they are listed here: " + '\n' + getMoves();
				}else{
				
				// The fight starts only if the name contains one of these moves; otherwise the
				// player gets the not-a-move message and the current move list.
				if(playerMove.toLowerCase().contains("airbreath") || playerMove.toLowerCase().contains("firebreath") || playerMove.toLowerCase().contains("waterbreath") || playerMove.toLowerCase().contains("earthbreath") || playerMove.toLowerCase().contains("magicbreath") || playerMove.toLowerCase().contains("airjab") || playerMove.toLowerCase().contains("airslam") || playerMove.toLowerCase().contains("airroar") || playerMove.toLowerCase().contains("airbeam") || playerMove.toLowerCase().contains("lasereyes") || playerMove.toLowerCase().contains("fireshot") || playerMove.toLowerCase().contains("firepunch") || playerMove.toLowerCase().contains("firekick") || playerMove.toLowerCase().contains("firewing") || playerMove.toLowerCase().contains("waterstream") || playerMove.toLowerCase().contains("waterwave") || playerMove.toLowerCase().contains("waterball") || playerMove.toLowerCase().contains("waterstorm") || playerMove.toLowerCase().contains("earththrow") || playerMove.toLowerCase().contains("earthgrab") || playerMove.toLowerCase().contains("earthwall") || playerMove.toLowerCase().contains("earthquake") || playerMove.toLowerCase().contains("magiceyes") || playerMove.toLowerCase().contains("magicsword") || playerMove.toLowerCase().contains("magicblast") || playerMove.toLowerCase().contains("magic")){
						String bossName = getBossName(onBoss);
						bossMove = getBossMove(onBoss);
						Run.out("\n" + "Your moves: " + '\n' + getMoves());
						
						// Both turns can run in one pass: if a player turn leaves the boss alive,
						// switcher becomes 2 and the boss attacks in the same iteration, then the
						// boss sets it back to 1.
						while(playerHP > 0 && bossHP > 0){
							Run.out("\n" + "PlayerHP: " + playerHP + '\n' + bossName + " (Boss): " + bossHP + '\n');
							if(switcher == 1){
								int accuracy = attacks.getACC(playerMove);
								Random rand = new Random();
								// The roll is 1–100 and hits when it is at or below the accuracy,
								// so accuracy 70 hits on 70 of the 100 possible rolls.
								int playerChance = rand.nextInt(100) + 1;
								if(playerChance <= accuracy){
									int playerDMG = attacks.getAttack(level, playerMove, element, prestige);
									// Damage is quartered on both sides with integer division, so
									// 1000 becomes 250 and 1003 becomes 250 too.
									playerDMG = playerDMG / 4;
									Run.out("You have used " + playerMove + " and did " + playerDMG + " damage to their dragon.\n");
									// Counts only the player's hits; the total goes to
									// expAfterFight.
									attacksHit = attacksHit + 1;
									bossHP = bossHP - playerDMG;
									if(bossHP <= 0){
										switcher = 0;
									}else{
									switcher = 2;
									}
								}else{
									Run.out("You have used " + playerMove + " and it missed!\n");
									switcher = 2;
								}
							}
							if(switcher == 2){
								int bossAccuracy = getBossACC(bossMove);
								Random rand2 = new Random();
								int bossChance = rand2.nextInt(100) + 1;
								// Uses the same 1–100 roll rule as the player's attack, against
								// the boss move's accuracy.
								if(bossChance <= bossAccuracy){
									int bossDMG = getBossAttackDMG(bossLevel, bossMove);
									bossDMG = bossDMG / 4;
									Run.out(bossName + " has used " + bossMove + " and did " + bossDMG + " damage to your dragon.\n");
									playerHP = playerHP - bossDMG;
									if(playerHP <= 0){
										switcher = 0;
									}else{
									switcher = 1;
									}
								}else{
									Run.out(bossName + " has used " + bossMove + " and it missed!\n");
									switcher = 1;
								}
							}
						}
						if(playerHP <= 0){
							fightResult = "\nYou lost. Better luck next time. No exp gained on bosses if you lose.\n";
							winLose = false;
						}else if (bossHP <= 0){
						fightResult = "\nYou won! Good job!\n";
						// Moves on to the next boss but stays at 15 after the last one;
						// expAfterFight receives the updated index.
						if(onBoss < 15){
							onBoss++;
						}
						winLose = true;
						fightResult += leveling.expAfterFight(winLose, name, exp, level, attacksHit, playerMove, element, onBoss, prestige) + " exp gained\n";
						}
				
					}else{
						fightResult = "You did not put a move that was available for your dragon or it was not a move at all. " + '\n' + "Your moves: " + '\n' + getMoves();
					}
				}
				
			}else{
				// Reached when the element check fails; the message names the dragon's element and
				// lists the moves it has.
				fightResult = "You cannot use this move because your dragon is not the correct element to do so. Your dragons element is " + element + ". The moves it can use is:" + '\n' + getMoves() + "please try using a move that you can use.";
			}
		}else{
			fightResult = "\nYou have tried to use a dragon that just doesn't exist. Please try again using a dragon that does exist. To see your dragons you have, look in the folder named Dragons.\n";
		}
		return fightResult;
	}
}
