/*
 * Exercises the dragon console end to end by typing commands into its static text field, firing
 * actionPerformed and reading back its output area, while also checking the Dragons/<name>.txt
 * files the commands write. Each test starts from an empty Dragons folder and a fresh Run. Dragon
 * files are either made through "create dragon" or written directly by a helper in the same
 * seven-line marker format, so a test can start at any level, boss or prestige. Some tests
 * truncate those files to check the repair and refusal paths.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

/**
 * Drives the console as the window does: a command in the text field, actionPerformed, then the
 * output area. Surefire runs this in target/test-run, so the Dragons folder stays out of the
 * checkout.
 */
public class RunTest {

    /**
     * A new instance per test, but textField and textArea are reached through the class, so the
     * type helper clears the area itself.
     */
    private Run run;

    @Before
    public void setUp() {
        // listFiles gives null when Dragons does not exist yet, which the null check skips. The
        // files go first because File.delete removes a directory only when it is empty.
        File[] files = new File("Dragons").listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        new File("Dragons").delete();
        run = new Run();
    }

    private String type(String command) {
        // Clearing first makes the returned text only this command's output, so endsWith checks
        // see nothing from earlier commands.
        Run.textArea.setText("");
        Run.textField.setText(command);
        // The event argument is null; the command reaches Run only through the text field.
        run.actionPerformed(null);
        return Run.textArea.getText();
    }

    private static Path file(String name) {
        return Path.of("Dragons", name + ".txt");
    }

    /** Writes a dragon file with 0 exp, laser eyes from level 50, as the game writes it. */
    private static void write(String name, String element, int level, int onBoss, int prestige) throws IOException {
        Files.createDirectories(Path.of("Dragons"));
        // Each value carries its own end marker (# ! $ % ^ & @), one per line, seven lines in all.
        // For example, level 60 writes "hasLaserEyes: true^" because 60 >= 50.
        Files.writeString(file(name), "Name: " + name + "#\nElement: " + element + "!\nExp: 0$\nLevel: " + level
                + "%\nhasLaserEyes: " + (level >= 50) + "^\nonBoss: " + onBoss + "&\nPrestige: " + prestige + "@\n");
    }

    @Test
    public void createDragonThenStats() {
        // A fresh dragon starts at 0 exp, level 1, boss 1 and prestige 1, with no laser eyes.
        assertTrue(type("create dragon n:bob# e:fire!").contains("Your dragon has been created!"));
        assertTrue(type("dragon stats n:bob#").contains("Name: bob#\nElement: fire!\nExp: 0$\nLevel: 1%\n"
                + "hasLaserEyes: false^\nonBoss: 1&\nPrestige: 1@\n"));
        assertTrue(type("dragon stats n:nobody#").contains("There is no dragon that exists with this name."));
    }

    @Test
    public void createDragonRefusals() {
        // "ice" is refused as an element, and omitting the e: part gets the usage message; neither
        // writes a file.
        assertTrue(type("create dragon n:ice# e:ice!").contains("Invalid element."));
        assertTrue(type("create dragon n:ice#").contains("Invalid ussage."));
        assertFalse(Files.exists(file("ice")));
        type("create dragon n:bob# e:fire!");
        // A duplicate name is refused without overwriting: the element stays fire, not air.
        assertTrue(type("create dragon n:bob# e:air!").contains("already a dragon with this name"));
        assertTrue(type("dragon stats n:bob#").contains("Element: fire!"));
    }

    @Test
    public void laserEyes() throws IOException {
        type("create dragon n:bob# e:fire!");
        write("big", "fire", 60, 1, 1);
        // Level 1 has no laser eyes, level 60 does, and an unknown name answers false rather than
        // an error message.
        assertTrue(type("laser eyes n:bob#").endsWith("false\n"));
        assertTrue(type("laser eyes n:big#").endsWith("true\n"));
        assertTrue(type("laser eyes n:nobody#").endsWith("false\n"));
    }

    @Test
    public void fixedTextCommands() {
        assertTrue(type("help").contains("dragon prestige n:<name># - Prestiges your dragon"));
        assertTrue(type("tutorial").contains("Step 3. Fight the bosses."));
        assertTrue(type("attacks").contains("lasereyes: Damage: 30 Accuracy: 90\nairbreath: Damage: 15 Accuracy: 80\n"));
        assertTrue(type("binfo").contains("Boss Name: Kint Boss Level: 10000 Boss Move: multi element super beam"
                + " Move Damage: 4000000 Move Accuracy: 55\n"));
        assertTrue(type("jump").contains("Invalid command sent."));
    }

    @Test
    public void fightWritesExpAndLevelBack() throws IOException {
        type("create dragon n:bob# e:fire!");
        // The exp amount is random, so it is parsed from the output and the file is checked
        // against it.
        Matcher m = Pattern.compile("(\\d+) exp gained").matcher(type("fight n:bob# a:firebreath*"));
        assertTrue(m.find());
        int exp = Integer.parseInt(m.group(1));
        String stats = Files.readString(file("bob"));
        assertTrue(stats.contains("Exp: " + exp + "$"));
        // Level is floor(0.1 × sqrt(exp)) + 1. For example, 100 exp gives floor(1.0) + 1 = 2, and
        // 99 exp stays at level 1.
        assertTrue(stats.contains("Level: " + ((int) Math.floor(0.1 * Math.sqrt(exp)) + 1) + "%"));
    }

    @Test
    public void moveRefusals() throws IOException {
        type("create dragon n:bob# e:fire!");
        assertTrue(type("fight n:bob# a:firewing*").contains("not high enough level"));
        assertTrue(type("fight n:bob# a:airbreath*").contains("not the correct element"));
        assertTrue(type("fight n:nobody# a:firebreath*").contains("a dragon that just doesn't exist"));
        write("big", "fire", 60, 1, 1);
        // For a level 60 fire dragon, the refusal lists its usable moves, ending with Firepunch
        // and Lasereyes.
        assertTrue(type("boss n:big# a:airbreath*").endsWith("Firepunch\nLasereyes\nplease try using a move that you can use.\n"));
    }

    @Test
    public void cpuPicksAnyMoveItsLevelUnlocks() throws IOException {
        write("big", "fire", 100, 1, 1);
        Matcher m = Pattern.compile("CPU has used (\\w+)").matcher(type("fight n:big# a:firebreath*"));
        Set<String> moves = new HashSet<>();
        while (m.find()) {
            moves.add(m.group(1));
        }
        // At least seven CPU turns: one move for all of them is practically never drawn.
        assertTrue(moves.toString(), moves.size() > 1);
    }

    @Test
    public void bossWinAdvancesBossAndCountsOnlyItsOwnHits() throws IOException {
        // Firebreath at level 2999 hits for 11246: one hit beats boss 1 (5000 HP), two beat boss 2.
        write("big", "fire", 2999, 1, 1);
        // Boss 1 pays 500 exp and moves onBoss from 1 to 2.
        assertTrue(type("boss n:big# a:firebreath*").contains("You won! Good job!\n500 exp gained\n"));
        assertTrue(Files.readString(file("big")).contains("onBoss: 2&"));
        assertTrue(type("boss n:big# a:firebreath*").contains("\n1000 exp gained\n"));
        // Boss 2 pays 1000, so exp totals 1500. The written level 2999 is kept rather than
        // recomputed from 1500 exp, and onBoss reaches 3.
        assertTrue(Files.readString(file("big")).contains("Exp: 1500$\nLevel: 2999%\nhasLaserEyes: true^\nonBoss: 3&"));
    }

    @Test
    public void laserEyesFollowLevelAfterAnotherDragon() throws IOException {
        write("big", "fire", 2999, 1, 1);
        type("boss n:big# a:firebreath*");
        type("create dragon n:small# e:air!");
        type("fight n:small# a:airbreath*");
        // After the level 2999 dragon fights, a new level 1 dragon must still report no laser
        // eyes.
        assertTrue(type("laser eyes n:small#").endsWith("false\n"));
    }

    @Test
    public void nextLevel() {
        type("create dragon n:bob# e:fire!");
        // At 0 exp, level 2 needs 100 exp, which matches the level formula traced above.
        assertTrue(type("nextlevel n:bob#").contains("You need 100 exp to get to the next level."));
        assertTrue(type("nextlevel n:nobody#").contains("There is no dragon that exists with this name."));
    }

    @Test
    public void dragonMoves() throws IOException {
        write("big", "fire", 60, 1, 1);
        // The list ends in a blank line, hence the double newline.
        assertTrue(type("dragon moves n:big#").endsWith("Firebreath\nFireshot\nFirepunch\nLasereyes\n\n"));
        // The listed laser move is usable and does damage as written.
        assertTrue(attacks.getCanUseMove("fire", "Lasereyes"));
        // 1800 equals level 60 times the damage of 30 that the attacks command shows for
        // lasereyes.
        assertEquals(1800, attacks.getAttack(60, "Lasereyes", "fire", 1));
        assertTrue(type("dragon moves n:nobody#").contains("There is no dragon that exists with this name."));
    }

    @Test
    public void deleteDragon() {
        type("create dragon n:bob# e:fire!");
        assertTrue(type("delete dragon n:bob#").contains("Dragon deleted."));
        assertFalse(Files.exists(file("bob")));
    }

    @Test
    public void dragonFixAddsPrestige() throws IOException {
        type("create dragon n:bob# e:fire!");
        // Keeping the first six lines drops the Prestige line, leaving a file that fix must
        // complete.
        Files.write(file("bob"), Files.readAllLines(file("bob")).subList(0, 6));
        assertTrue(type("dragon fix n:bob#").contains("We have fixed your dragon!"));
        assertTrue(Files.readString(file("bob")).endsWith("onBoss: 1&\nPrestige: 1@\n"));
        assertTrue(type("dragon fix n:nobody#").contains("There is no dragon that exists with this name."));
        // Fixing an unknown name must not create a file for it.
        assertFalse(Files.exists(file("nobody")));
    }

    @Test
    public void dragonPrestige() throws IOException {
        write("big", "water", 3000, 4, 1);
        // Prestiging from level 3000 resets exp, level, laser eyes and boss to their start values,
        // keeps name and element, and raises prestige from 1 to 2.
        assertTrue(type("dragon prestige n:big#").contains("Your dragon has been prestiged to 2!"));
        assertEquals("Name: big#\nElement: water!\nExp: 0$\nLevel: 1%\nhasLaserEyes: false^\nonBoss: 1&\nPrestige: 2@\n",
                Files.readString(file("big")));
    }

    @Test
    public void prestigeRefusals() throws IOException {
        write("young", "air", 2999, 1, 1);
        write("old", "air", 3000, 1, 10);
        // Level 2999 is refused, while the same test fixture at 3000 would pass the level check.
        assertTrue(type("dragon prestige n:young#").contains("You cannot prestige yet."));
        assertTrue(type("dragon prestige n:old#").contains("You cannot prestige past 10."));
        // A refused prestige leaves the file unchanged.
        assertTrue(Files.readString(file("old")).contains("Level: 3000%"));
        Files.write(file("old"), Files.readAllLines(file("old")).subList(0, 6));
        // Without a Prestige line, the fix hint comes back instead of the cap message that "old"
        // got before truncation.
        assertTrue(type("dragon prestige n:old#").contains("Fix it first with: dragon fix"));
        assertTrue(type("dragon prestige n:nobody#").contains("There is no dragon that exists with this name."));
    }
}
