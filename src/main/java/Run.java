/*
 * Runs a text-command console for the dragon game in a Swing window, with one input field above a
 * read-only output area. Each command typed into the field and confirmed with Enter goes to
 * actionPerformed. It lowercases the text, echoes it, and sends it down one chain of substring
 * checks. The matching branch pulls its arguments out from between marker pairs such as "n:" and
 * "#", and calls Dragon or the fight, bossFight, leveling and attacks classes. The returned text
 * is then appended to the output area. The field and area are static, so they are shared by all
 * code that writes output, including out().
 */
import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class Run extends JPanel implements ActionListener {

    /**
     * Reassigned by every Run constructor, so out() and actionPerformed always use the components
     * of the most recently built panel.
     */
    public static JTextField textField;
    protected static JTextArea textArea;
    private final static String newline = "\n";//string for a new line.
    /**
     * Holds the last command after lowercasing; it is static, so all panels share it.
     */
    static String text = null;//text now.

    /**
     * Lays out a single column: the field is stretched horizontally only, and the scroll pane
     * takes all the extra width and height because of its weights of 1.0.
     */
    public Run() {
        super(new GridBagLayout());

        textField = new JTextField(15);
        textField.addActionListener(this);

        textArea = new JTextArea(5, 20);
        textArea.setEditable(false);
        JScrollPane scrollPane = new JScrollPane(textArea);

        //Add Components to this panel.
        GridBagConstraints c = new GridBagConstraints();
        // REMAINDER makes each added component end its row, so the field and the scroll pane stack
        // vertically.
        c.gridwidth = GridBagConstraints.REMAINDER;

        c.fill = GridBagConstraints.HORIZONTAL;
        add(textField, c);

        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        add(scrollPane, c);
    }

    /**
     * Appends text as given, without adding a newline; the static textArea is only set once a Run
     * has been constructed, so calling this earlier throws a NullPointerException.
     */
    public static void out(String text) {
        textArea.append(text);
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        text = textField.getText();//Get the text.
        // Because of this, dragon names are always saved and looked up in lower case: "n:Smaug#"
        // and "n:smaug#" both reach Dragons/smaug.txt.
        text = text.toLowerCase();//Make the command lowercase.
        textArea.append(text + newline);//Redo the text that we had so we can look what we did.

        // Each branch is a plain contains test taken in this order, so the first keyword found
        // anywhere in the text wins. For example, "delete dragon n:fighter#" contains "fight",
        // which is checked before "delete dragon", so it goes to the fight branch.
        if (text.contains("create dragon")) {
            if (text.contains("n:") && text.contains("!") && text.contains("#")) {
                if (text.contains("e:")) {
                    // Only this command checks that each marker comes after its start tag.
                    // Example: "create dragon n:Smaug# e:Fire!" gives name "smaug" and element
                    // "fire"; any space after "n:" stays part of the name.
                    if (text.contains("e:") && text.indexOf("n:") + 2 <= text.indexOf("#") && text.indexOf("e:") + 2 <= text.indexOf("!")) {
                        // The name runs from after the first "n:" to the first '#', and the element
                        // from after the first "e:" to the first '!'. Markers out of that order get
                        // the usage message.
                        String name = text.substring(text.indexOf("n:") + 2, text.indexOf("#"));
                        String element = text.substring(text.indexOf("e:") + 2, text.indexOf("!"));
                        // A substring match, so an element such as "fireball" or "air and water"
                        // is accepted and stored as typed.
                        if (element.contains("air") || element.contains("fire") || element.contains("water") || element.contains("earth") || element.contains("magic")) {
                            // Prestige 1 with prestiging false makes createDragon skip the level
                            // check. It writes a new file at level 1 with 0 exp, or reports that
                            // the name is taken.
                            textArea.append(Dragon.createDragon(name, element, 1, false, 1) + newline);
                        }
                        else {
                            textArea.append("Invalid element. Elements: air fire water earth magic" + newline);
                        }
                    }
                    else {
                        textArea.append("Invalid ussage. Correct Ussage: create dragon n:<name># e:<element (air, fire, water, earth, or magic.)>!" + newline);
                    }
                }
                else {
                    textArea.append("Invalid ussage. Correct Ussage: create dragon n:<name># e:<element (air, fire, water, earth, or magic.)>!" + newline);
                }
            }
            else {
                textArea.append("Invalid ussage. Correct Ussage: create dragon n:<name># e:<element (air, fire, water, earth, or magic.)>!" + newline);
            }
        }
        else if (text.contains("dragon stats")) {
            if (text.contains("n:") && text.contains("#")) {
                String name = text.substring(text.indexOf("n:") + 2, text.indexOf("#"));
                textArea.append(Dragon.dragonStats(name) + newline);
            }
            else {
                textArea.append("Invalid ussage. Correct Ussage: dragon stats n:<name>#" + newline);
            }
        }
        else if (text.contains("laser eyes")) {
            if (text.contains("n:") && text.contains("#")) {
                String name = text.substring(text.indexOf("n:") + 2, text.indexOf("#"));
                // Appends the boolean as "true" or "false"; a dragon that does not exist also
                // prints false, because its stats text lacks the field.
                textArea.append(Dragon.hasLaserEyes(name) + newline);
            }
            else {
                textArea.append("Invalid ussage. Correct Ussage: laser eyes n:<name>#" + newline);
            }
        }
        else if (text.contains("help")) {
            textArea.append("create dragon n:<name># e:<element (air, fire, water, earth, or magic.)>! - creates a new dragon." + newline);
            textArea.append("dragon stats n:<name># - shows all of the dragons stats." + newline);
            textArea.append("laser eyes n:<name># - tells you if the dragon has laser eyes or not." + newline);
            textArea.append("help - displays this text." + newline);
            textArea.append("fight n:<name># a:<attack>* - starts a fight with a randomly generated cpu." + newline);
            textArea.append("nextlevel n:<name># - tells you how much more exp you need to get to the next level." + newline);
            textArea.append("boss n:<name># a:<attack>* - Starts a new boss battle." + newline);
            textArea.append("attacks - Lists all of the attacks your dragon could have with their damage and accuracy." + newline);
            textArea.append("delete dragon n:<name># - Deletes a dragon forever. There is no undoing this." + newline);
            textArea.append("tutorial - gives you a tutorial on how to play." + newline);
            textArea.append("binfo - displays boss information." + newline);
            textArea.append("dragon moves n:<name># - Displays the attacks your dragon has." + newline);
            textArea.append("dragon fix n:<name># - fixes your dragon if it doesn't have prestige data and you can't fight. " +
                    "If you do have prestige data and try to do this, you will simply set your prestige to 1." + newline);
            textArea.append("dragon prestige n:<name># - Prestiges your dragon to the next level. " +
                    "Note that this will reset all of your dragons stats. There is no rolling this back." + newline);
        }
        else if (text.contains("fight")) {
            // The attack is the text from after the first "a:" up to the first '*', so "fight
            // n:rex# a:firebreath*" passes "rex" and "firebreath".
            if (text.contains("n:") && text.contains("#") && text.contains("a:") && text.contains("*")) {
                String name = text.substring(text.indexOf("n:") + 2, text.indexOf("#"));
                String attack = text.substring(text.indexOf("a:") + 2, text.indexOf("*"));
                textArea.append(fight.startFight(name, attack) + newline);
            }
            else {
                textArea.append("Invalid ussage. Correct Ussage: fight n:<name># a:<attack>*" + newline);
            }
        }
        else if (text.contains("nextlevel")) {
            if (text.contains("n:") && text.contains("#")) {
                String name = text.substring(text.indexOf("n:") + 2, text.indexOf("#"));
                String ds = Dragon.dragonStats(name);
                // 7 and 5 are the lengths of "Level: " and "Exp: ". The value ends at the first
                // '%' or '$' in the whole stats text. A missing dragon yields the not-found text,
                // which is shown instead.
                if (ds.contains("%") && ds.contains("$")) {
                    int level = Integer.parseInt(ds.substring(ds.indexOf("Level: ") + 7, ds.indexOf("%")));
                    int exp = Integer.parseInt(ds.substring(ds.indexOf("Exp: ") + 5, ds.indexOf("$")));
                    // level and exp come from lines such as "Level: 5%" and "Exp: 40$", which
                    // parse to 5 and 40 before being passed on.
                    textArea.append("You need " + leveling.expNeeded(level, exp) + " exp to get to the next level." + newline);
                }
                else {
                    // For a missing dragon this is the not-found text from dragonStats.
                    textArea.append(ds + newline);
                }
            }
            else {
                textArea.append("Invalid ussage. Correct Ussage: nextlevel n:<name>#" + newline);
            }
        }
        else if (text.contains("boss")) {
            if (text.contains("n:") && text.contains("#") && text.contains("a:") && text.contains("*")) {
                String name = text.substring(text.indexOf("n:") + 2, text.indexOf("#"));
                String attack = text.substring(text.indexOf("a:") + 2, text.indexOf("*"));
                textArea.append(bossFight.startFight(name, attack) + newline);
            }
            else {
                textArea.append("Invalid ussage. Correct Ussage: boss n:<name># a:<attack>*" + newline);
            }
        }
        else if (text.contains("attacks")) {
            // Only the names in this array are listed; each is shown with the damage and accuracy
            // the attacks class returns for it.
            String[] moves = {"lasereyes",
                "airbreath", "airjab", "airslam", "airroar", "airbeam",
                "firebreath", "fireshot", "firepunch", "firekick", "firewing",
                "waterbreath", "waterstream", "waterwave", "waterball", "waterstorm",
                "earthbreath", "earththrow", "earthgrab", "earthwall", "earthquake",
                "magicbreath", "magiceyes", "magicsword", "magicblast", "magic"};
            for (String move : moves) {
                // The arguments 1, "all" and 1 are the same for every move, so the listed damage
                // does not depend on any dragon.
                textArea.append(move + ": Damage: " + attacks.getAttack(1, move, "all", 1) + " Accuracy: " + attacks.getACC(move) + newline);
            }
            textArea.append("Please note that all attacks damage are multiplied by the dragons level before it attacks. Also assumes you are at prestige 1." + newline);
        }
        else if (text.contains("delete dragon")) {
            if (text.contains("n:") && text.contains("#")) {
                String dragon = text.substring(text.indexOf("n:") + 2, text.indexOf("#"));
                textArea.append(Dragon.deleteDragon(dragon) + newline);
            }
            else {
                textArea.append("Invalid ussage. Correct Ussage: delete dragon n:<name>#" + newline);
            }
        }
        else if (text.contains("tutorial")) {
            textArea.append("Step 1. Create a dragon" + newline);
            textArea.append("A. create dragon n:<name># e:<element>!" + newline);
            textArea.append("Step 2. Fight a CPU with your dragon" + newline);
            textArea.append("A. fight n:<name># a:<attack>* (If you do not know the moves that you have run the command with a random attack and it will tell you what moves you have.)" + newline);
            textArea.append("B. From fighting you level up and after time you will get more moves." + newline);
            textArea.append("C. Check your dragons stats with: dragon stats n:<name>#" + newline);
            textArea.append("Step 3. Fight the bosses." + newline);
            textArea.append("Good luck fighting and beating the bosses!" + newline);
        }
        else if (text.contains("binfo")) {
            // The loop asks bossFight about bosses 1 to 15 inclusive; each boss's level is fetched
            // first because it feeds the damage lookup.
            int numOfBosses = 15;//Number of bosses
            textArea.append(newline + "Bosses" + newline);//Add Bosses
            textArea.append("------------" + newline);//Add line to seperate.
            for (int i = 1; i <= numOfBosses; i++) {//Go through all of the bosses.
                String bossMove = bossFight.getBossMove(i);//Get the bosse move needed.
                int bossLevel = bossFight.getBossLevel(i);//Get the boss level needed.
                textArea.append("Boss Name: " + bossFight.getBossName(i));//Boss name.
                textArea.append(" Boss Level: " + bossLevel);//Boss level.
                textArea.append(" Boss Move: " + bossMove);//Boss move.
                textArea.append(" Move Damage: " + bossFight.getBossAttackDMG(bossLevel, bossMove));//Move damage dealt.
                textArea.append(" Move Accuracy: " + bossFight.getBossACC(bossMove) + newline);//Move accuracy.
            }
        }
        else if (text.contains("dragon moves")) {
            if (text.contains("n:") && text.contains("#")) {
                String name = text.substring(text.indexOf("n:") + 2, text.indexOf("#"));
                textArea.append(name + "'s Moves" + newline);
                textArea.append("----------------------------" + newline);
                String ds = Dragon.dragonStats(name);
                // Needs '!' for the element and '%' for the level; a not-found text has neither
                // and falls to the else branch.
                if (ds.contains("!") && ds.contains("%")) {
                    //Get data needed.
                    String element = ds.substring(ds.indexOf("Element: ") + 9, ds.indexOf("!"));
                    int level = Integer.parseInt(ds.substring(ds.indexOf("Level: ") + 7, ds.indexOf("%")));
                    textArea.append(attacks.getMoveSet(level, element) + newline);
                }
                else {//A missing dragon shows the not-found text.
                    textArea.append(ds + newline);
                }
            }
            else {
                textArea.append("Invalid ussage. Correct Ussage: dragon moves n:<name>#" + newline);
            }
        }
        else if (text.contains("dragon fix")) {
            if (text.contains("n:") && text.contains("#")) {
                String name = text.substring(text.indexOf("n:") + 2, text.indexOf("#"));
                // The result is appended with no newline added, so any line break must come from
                // fixDragon itself.
                textArea.append(leveling.fixDragon(name));
            }
            else {
                textArea.append("Invalid ussage. Correct Ussage: dragon fix n:<name>#" + newline);
            }
        }
        else if (text.contains("dragon prestige")) {
            if (text.contains("n:") && text.contains("#")) {
                String name = text.substring(text.indexOf("n:") + 2, text.indexOf("#"));
                String ds = Dragon.dragonStats(name);
                // All three markers are needed: '!' ends the element, '@' the prestige and '%' the
                // level.
                if (ds.contains("!") && ds.contains("@") && ds.contains("%")) {
                    String element = ds.substring(ds.indexOf("Element: ") + 9, ds.indexOf("!"));
                    // 10 is the length of "Prestige: ".
                    int prestige = Integer.parseInt(ds.substring(ds.indexOf("Prestige: ") + 10, ds.indexOf("@")));
                    int level = Integer.parseInt(ds.substring(ds.indexOf("Level: ") + 7, ds.indexOf("%")));
                    // createDragon refuses when the level is under 3000, and also when prestige+1
                    // is over 10. Otherwise it deletes the file and writes a new one with level 1,
                    // exp 0, boss 1 and the new prestige. Example: level 3200 at prestige 3
                    // becomes prestige 4 at level 1; prestige 10 at level 3000 is refused and the
                    // file stays as it was.
                    textArea.append(Dragon.createDragon(name, element, prestige+1, true, level) + newline);
                }
                else if (ds.contains("%")) {//Files without a Prestige line are the case "dragon fix" handles.
                    textArea.append("Your dragon has no prestige data yet. Fix it first with: dragon fix n:<name>#" + newline);
                }
                else {//A missing dragon shows the not-found text.
                    textArea.append(ds + newline);
                }
            }
            else {
                textArea.append("Invalid ussage. Correct Ussage: dragon prestige n:<name>#" + newline);
            }
        }
        else {
            textArea.append("Invalid command sent. For a list of commands, type help." + newline);
        }
        // Selecting the old command means the next keystroke replaces it.
        textField.selectAll();
        // Moving the caret to the end of the document scrolls the area to the newest output.
        textArea.setCaretPosition(textArea.getDocument().getLength());
    }

    /**
     * Builds the window; the frame's close button ends the program.
     */
    private static void createAndShowGUI() {
        JFrame frame = new JFrame("Run");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // The frame is both maximized and packed. The label sits above the panel, which takes the
        // default BorderLayout center.
        frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
        JLabel command = new JLabel("Input: ");
        frame.add(command, BorderLayout.NORTH);

        // Constructing Run is what sets the static textField and textArea, so out() works only
        // after this line.
        frame.add(new Run());

        frame.pack();
        frame.setVisible(true);
    }

    public static void main(String[] args) {
        // Builds the GUI on the Swing event dispatch thread, where Swing components are meant to
        // be created.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                createAndShowGUI();
            }
        });
    }

}
