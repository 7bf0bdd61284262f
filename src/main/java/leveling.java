/*
 * Applies a fight's exp reward to a dragon, recomputes its level and rewrites its stats file, and
 * rebuilds files that lack the prestige entry. Both writers delete the file under Dragons and
 * write it again as seven label lines, each value closed by its marker (#, !, $, %, ^, &, @),
 * which is the format fight.startFight parses back. Level follows exp through
 * floor(0.1*sqrt(exp)), and expNeeded inverts that rule to report the exp left before the next
 * level.
 */
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

public class leveling {
	/**
	 * Copies of the arguments for the current call, overwritten by each expAfterFight call.
	 */
	static int exp = 0;
	static int level = 0;
	static String name = "";
	static String element = "";
	static int onBoss = 0;
	static boolean laserEyes = false;
	static int prestige = 1;
	
	/**
	 * Returns only the exp gained in this fight; the new totals are written to the file.
	 */
	public static int expAfterFight(boolean winLose, String dragonName, int theExp, int theLevel, int attacksMade, String theMove, String theElement, int onTheBoss, int thePrestige) {
		int expGained = 0;
			exp = theExp;
			int oldExp = theExp;
			level = theLevel;
			name = dragonName;
			element = theElement;
			onBoss = onTheBoss;
			prestige = thePrestige;
			
			// Dragons at or past 900000000 exp or level 3000 gain nothing and are pinned to
			// 900000001 exp and level 3000.
			if (exp < 900000000 && level < 3000) {
				if (winLose) {
					// A win pays 500 per hit and a loss pays half that, so 4 hits give 2000 on a
					// win and 1000 on a loss.
					exp+= attacksMade*500;
				}
				if (!winLose) {
					exp+= (attacksMade*500)/2;
				}
				expGained = exp-oldExp;
			} else {
				Run.out("You cannot level up any further here. If you want to level up more prestige your dragon, but be careful it resets all your stats!\n");
				exp = 900000001;
				level = 3000;
			}
			if (level < 3000) {
				// Raises the level one step at a time until it exceeds floor(0.1*sqrt(exp)): 10000
				// exp gives 10, so a level-5 dragon ends at level 11. Reaching 3000 stops the loop
				// and pins exp at the cap.
				while (level <= (Math.floor(0.1*Math.sqrt(exp)))) {
					if (level >= 3000) {
						exp = 900000001;
						break;
					} else {
						level+=1;
					}
				}
			}
			
			
			//get laserEyes
			if (level >= 50) {
				laserEyes = true;
			} else {
				laserEyes = false;
			}

			// The name is joined into a path, so the path is checked to resolve inside the Dragons
			// folder before anything is deleted; if not, no file changes and expGained is still
			// returned.
			File dragonFile = new File("Dragons/" + name + ".txt");
			if (!inDragonsFolder(dragonFile)) {
				Run.out("An error has occured. Your dragon did not gain any exp because of this error. Sorry! This dragon doesn't exist error.");
				return expGained;
			}
			// The old file is deleted and recreated from the fields; if the delete fails, the file
			// still exists and the else branch reports an error without writing.
			dragonFile.delete();
			File dragonFile2 = new File("Dragons/" + name + ".txt");
			if (!dragonFile2.exists()) {
				try {
					dragonFile2.createNewFile();
					PrintWriter pw = new PrintWriter(dragonFile2);
					pw.println("Name: " + name + "#");
					pw.println("Element: " + element + "!");
					pw.println("Exp: " + exp + "$");
					pw.println("Level: " + level + "%");
					pw.println("hasLaserEyes: " + laserEyes + "^");
					pw.println("onBoss: " + onBoss + "&");
					pw.println("Prestige: " + prestige + "@");
					pw.close();
				} catch (IOException e) {
					Run.out("An error has occured. We will try to fix your dragon now...");
					// On an IOException the same content is written once more to the same path; a
					// second failure only prints an error.
					try {
						dragonFile.createNewFile();
						PrintWriter pw = new PrintWriter(dragonFile);
						pw.println("Name: " + name + "#");
						pw.println("Element: " + element + "!");
						pw.println("Exp: " + exp + "$");
						pw.println("Level: " + level + "%");
						pw.println("hasLaserEyes: " + laserEyes + "^");
						pw.println("onBoss: " + onBoss + "&");
						pw.println("Prestige: " + prestige + "@");
						pw.close();
						Run.out("We have fixed the error!");
					} catch (IOException o) {
						Run.out("An error has occured. This is very rare to happen please report this error with the code: 13.");
					}
				}
			} else {
				Run.out("An error has occured. Your dragon did not gain any exp because of this error. Sorry! This dragon doesn't exist error.");
			}

			return expGained;
	}
	/**
	 * Compares canonical paths, which resolves ".." and links, so a name like ../x falls outside;
	 * any IOException also counts as outside.
	 */
	private static boolean inDragonsFolder(File file) {
		try {
			String base = new File("Dragons").getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Exp still missing before the next level, (level*10)^2 minus current exp: level 11 with 10000
	 * exp needs 12100 - 10000 = 2100.
	 */
	public static int expNeeded(int theLevel, int theExp) {
		int expNeed = 0;
		expNeed = ((int) Math.floor(Math.pow(theLevel*10, 2)))-theExp;
		return expNeed;
	}
	
	/**
	 * Rewrites a dragon's file from its parsed element, exp, level and boss progress, sets laser
	 * eyes by the level-50 rule and prestige to 1, so a file written without a Prestige line gains
	 * one.
	 */
	public static String fixDragon(String dragonName) {
		String result = "";
		String ds = Dragon.dragonStats(dragonName);
		
		// A missing dragon has none of the markers, so its not-found text is returned as it is.
		if (!(ds.contains("!") && ds.contains("$") && ds.contains("%") && ds.contains("&"))) {
			return ds + "\n";
		}
		String felement = ds.substring(ds.indexOf("Element: ")+9, ds.indexOf("!"));
		int fexp = Integer.parseInt(ds.substring(ds.indexOf("Exp: ")+5, ds.indexOf("$")));
		int flevel = Integer.parseInt(ds.substring(ds.indexOf("Level: ")+7, ds.indexOf("%")));
		boolean fhasLaserEyes = false;
		if (flevel >= 50) {
			fhasLaserEyes = true;
		} else {
			fhasLaserEyes = false;
		}
		int fonBoss = Integer.parseInt(ds.substring(ds.indexOf("onBoss: ")+8, ds.indexOf("&")));
		int fprestige = 1;
		
		// The same folder check as in expAfterFight guards the delete below.
		File dragonFile = new File("Dragons/" + dragonName + ".txt");
		if (!inDragonsFolder(dragonFile)) {
			return "An error has occured and your dragon could not be fixed.\n";
		}
		dragonFile.delete();
		File dragonFile2 = new File("Dragons/" + dragonName + ".txt");
		// If the delete failed, result stays empty and only a newline is returned.
		if (!dragonFile2.exists()) {
			try {
				dragonFile2.createNewFile();
				PrintWriter pw = new PrintWriter(dragonFile2);
				pw.println("Name: " + dragonName + "#");
				pw.println("Element: " + felement + "!");
				pw.println("Exp: " + fexp + "$");
				pw.println("Level: " + flevel + "%");
				pw.println("hasLaserEyes: " + fhasLaserEyes + "^");
				pw.println("onBoss: " + fonBoss + "&");
				pw.println("Prestige: " + fprestige + "@");
				pw.close();
				result = "We have fixed your dragon! You now have the prestige data! :D";
			} catch (IOException e) {
				result = "An error has occured and your dragon could not be fixed.";
			}
		}
		return result + "\n";
	}
}
