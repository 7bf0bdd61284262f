import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Each dragon is one text file at Dragons/<name>.txt, relative to the working directory. Every
 * stats line ends in its own marker (# ! $ % ^ & @), which readers use with indexOf to cut the
 * value out.
 */
public class Dragon {

    //Initial level on dragon creation is 1
    public static String createDragon(String name, String element, int prestigeValue, boolean prestiging, int theLevel) {
        String returned = "Your dragon has been created!";//String that will be returned.
        int exp = 0;//Exp of the dragon used to level the dragon up. 
        int level = theLevel;//Level of the dragon.
        boolean laserEyes = false;//Whether the dragon has laser eyes or not. Every dragon is created without laser eyes.
        int onBoss = 1;//Boss that the dragon is currently on for the bosses.
        int prestige = prestigeValue;//Prestige level of the dragon.
        // A plain creation skips this check, so a new dragon is never stopped by level.
        if (prestiging && level < 3000) {//If the level of the dragon is less then 3000 then they cannot prestige yet.
            returned = "You cannot prestige yet. Get to level 3000 first!";//Change the returned data to tell them why they can't prestige yet.
        }
        else {
            // Both new and prestiged dragons start at level 1. Only the local value changes, so
            // nothing is written if a later check fails.
            level = 1;//Set the level back down to 1.
            // The check is on the new value, so prestigeValue 11 is refused and prestige can climb
            // no higher than 10.
            if (prestige > 10) {//Make it so you can't prestige above 10.
                returned = "You cannot prestige past 10. Sorry!";//Tell them that they can't prestige since they are 10.
            }
            else {
                File dragonFile = new File("Dragons/" + name + ".txt");//Create a new file that is Dragons/<name>.txt
                if (prestiging) {//If they are trying to prestige.
                    // The old file must go first, or the exists check below would treat a prestige
                    // as a duplicate name. The return value of delete is not checked.
                    dragonFile.delete();//Delete the dragons old stats.
                    dragonFile = new File("Dragons/" + name + ".txt");//Reload the dragons file.
                    returned = "Your dragon has been prestiged to " + prestigeValue + "!";//Change what is returned to tell them they've prestiged.
                }
                // A name that already has a file is refused, so an existing dragon is never
                // overwritten by a plain create.
                if (!dragonFile.exists()) {//If the file doesn't exist.
                    try {//Try to create a new dragon.
                        dragonFile.getParentFile().mkdirs();//Make the Dragons folder if it isn't there yet.
                        dragonFile.createNewFile();//Creates a new file.
                        // Field order and end markers must match what the parsers in Run and
                        // hasLaserEyes expect.
                        PrintWriter pw = new PrintWriter(dragonFile);//Create a print writer for the file.
                        pw.println("Name: " + name + "#");//Add the name in.
                        pw.println("Element: " + element + "!");//Add the element in.
                        pw.println("Exp: " + exp + "$");//Add the exp in, starting at 0.
                        pw.println("Level: " + level + "%");//Add the level in, starting at 1.
                        pw.println("hasLaserEyes: " + laserEyes + "^");//Add that they don't have laser eyes.
                        pw.println("onBoss: " + onBoss + "&");//Add that they are on boss one.
                        pw.println("Prestige: " + prestige + "@");//Add their prestige.
                        pw.close();//Close the file.
                    }
                    catch (IOException e) {//If an error occurs.
                        returned = "A fatal error has occured. Please try again later.";//Return that a fatal error occured.
                    }
                }
                else {//If the file does exist.
                    returned = "This dragon could not be created. This is because there is already a dragon with this name.";//Say that it could not be created since it already exists.
                }
            }
        }
        return returned;
    }

    //Return the stats of the dragon.
    public static String dragonStats(String dragonName) {
        String stats = "";//The stats. By default they will be sent blank.
        File dragonFile = new File("Dragons/" + dragonName + ".txt");//Creates a new file that is the dragons file.
        String line = null;//The line of the file that is being checked.
        if (dragonFile.exists()) {//If the file exists.
            try {//Try to read all of the stats of the dragon.
                FileReader fileReader = new FileReader(dragonFile);//Create a new file reader.
                BufferedReader bufferedReader = new BufferedReader(fileReader);//Create a buffered reader for the file reader.
                while ((line = bufferedReader.readLine()) != null) {//While there is still a new line to go to.
                    // Repeated concatenation is fine here because a dragon file holds only a few
                    // lines.
                    stats = stats + line + "\n";//Add the stats together.
                }
                bufferedReader.close();//Close the buffered reader.
            }
            catch (IOException e) {//If there's an error.
                stats = "A fatal error has occured. Please try again later.";//Ouput that there was a fatal error.
            }
        }
        else {//If the dragon doesn't exist.
            stats = "There is no dragon that exists with this name.";//Ouput that the dragon doesn't exist.
        }
        return stats;//Return the dragons stats.
    }

    //Used to check if the dragon has laser eyes or not.
    public static boolean hasLaserEyes(String dragonName) {
        String dragonInfo = dragonStats(dragonName);//Get the stats of the dragon.
        // 13 is the length of "hasLaserEyes:". The value ends at the first '^', so a '^' in the
        // name or element would cut it short. Anything other than "true" parses to false, and a
        // stats text without the field, such as the not-found text, gives false.
        boolean hasLaserEyes = dragonInfo.contains("hasLaserEyes:") && dragonInfo.contains("^") && Boolean.parseBoolean(dragonInfo.substring(dragonInfo.indexOf("hasLaserEyes:") + 13, dragonInfo.indexOf("^")).trim());//Get the information of if the dragon has laser eyes.
        return hasLaserEyes;//Return if the dragon has laser eyes or not.
    }

    //Delete the dragons file permanently.
    public static String deleteDragon(String dragonName) {
        String result = "";//String that returns the result.
        File dragonFile = new File("Dragons/" + dragonName + ".txt");//Get the dragons file.
        if (dragonFile.delete()) {//Delete the dragons stats.
            result = "Dragon deleted. There is no undoing this.";//Return that the dragons file was deleted.
        }
        else {//If there was no file or it could not be deleted.
            result = "This dragon could not be deleted. Check that a dragon with this name exists.";//Return that nothing was deleted.
        }
        return result;//Return the result.
    }
    

}
