/**
 * Maps attack names to a move's numbers: base damage scaled by level and power, accuracy, the
 * level that unlocks it, whether an element may use it, and the moves open at a level. All methods
 * are static and share no state. Each one lowercases the attack name and tests it for substrings,
 * while element strings are tested exactly as given, so "Fire" matches no element. getMoveSet
 * emits capitalized names whose lowercase forms are exactly the keys the other four methods test,
 * so a listed move can be passed straight back into them.
 */
public class attacks {

    /**
     * Picks a base damage from the attack name, searching only the element blocks that theElement
     * names (or every block when it contains "all"), then multiplies by level and power. For
     * example, level 10, power 2, "Firepunch" with element "fire" gives 40 * 10 * 2 = 800.
     * Lasereyes scores 30 whatever the element. The level requirement from getLevelNeeded is not
     * consulted, so a level-1 caller still gets a score for a level-100 move.
     */
    public static int getAttack(int level, String attack, String theElement, int power) {
        // Starting at 0 means an unknown attack, or one whose element block is not enabled,
        // returns 0 whatever the level and power.
        int dmg = 0;

        // A later element block can still overwrite this value if the attack name also matches one
        // of its moves.
        if (attack.toLowerCase().contains("lasereyes")) {
            dmg = 30;
        }

        // The element blocks are separate ifs, not an else-if chain, so an element string naming
        // several elements, or containing "all", enables each matching block. Within a block, the
        // first name that matches wins.
        if (theElement.contains("air") || theElement.contains("all")) {
            if (attack.toLowerCase().contains("airbreath")) {
                dmg = 15;
            } else if (attack.toLowerCase().contains("airjab")) {
                dmg = 25;
            } else if (attack.toLowerCase().contains("airslam")) {
                dmg = 40;
            } else if (attack.toLowerCase().contains("airroar")) {
                dmg = 50;
            } else if (attack.toLowerCase().contains("airbeam")) {
                dmg = 65;
            }
        }
        if (theElement.contains("fire") || theElement.contains("all")) {
            if (attack.toLowerCase().contains("firebreath")) {
                dmg = 15;
            } else if (attack.toLowerCase().contains("fireshot")) {
                dmg = 25;
            } else if (attack.toLowerCase().contains("firepunch")) {
                dmg = 40;
            } else if (attack.toLowerCase().contains("firekick")) {
                dmg = 50;
            } else if (attack.toLowerCase().contains("firewing")) {
                dmg = 65;
            }
        }
        if (theElement.contains("water") || theElement.contains("all")) {
            if (attack.toLowerCase().contains("waterbreath")) {
                dmg = 15;
            } else if (attack.toLowerCase().contains("waterstream")) {
                dmg = 20;
            } else if (attack.toLowerCase().contains("waterwave")) {
                dmg = 37;
            } else if (attack.toLowerCase().contains("waterball")) {
                dmg = 45;
            } else if (attack.toLowerCase().contains("waterstorm")) {
                dmg = 60;
            }
        }
        if (theElement.contains("earth") || theElement.contains("all")) {
            if (attack.toLowerCase().contains("earthbreath")) {
                dmg = 15;
            } else if (attack.toLowerCase().contains("earththrow")) {
                dmg = 20;
            } else if (attack.toLowerCase().contains("earthgrab")) {
                dmg = 37;
            } else if (attack.toLowerCase().contains("earthwall")) {
                dmg = 45;
            } else if (attack.toLowerCase().contains("earthquake")) {
                dmg = 60;
            }
        }
        if (theElement.contains("magic") || theElement.contains("all")) {
            if (attack.toLowerCase().contains("magicbreath")) {
                dmg = 15;
            } else if (attack.toLowerCase().contains("magiceyes")) {
                dmg = 38;
            } else if (attack.toLowerCase().contains("magicsword")) {
                dmg = 45;
            } else if (attack.toLowerCase().contains("magicblast")) {
                // This bare "magic" test catches any magic name not matched above, so it has to
                // stay after the four longer magic names; placed earlier, "magicsword" would score
                // 70 instead of 45.
                dmg = 55;
            } else if (attack.toLowerCase().contains("magic")) {
                dmg = 70;
            }
        }

        // Computed in int arithmetic; a level or power of 0 gives 0, and doubling either doubles
        // the result.
        return dmg * level * power;
    }

    /**
     * Returns a fixed accuracy per move, from 50 for magic to 90 for lasereyes, independent of
     * element and level; unknown names give 0.
     */
    public static int getACC(String attack) {
        int ACC = 0;
        // One else-if chain in priority order: the first substring found decides. An attack string
        // containing two move names therefore takes the earlier one's accuracy.
        if (attack.toLowerCase().contains("lasereyes")) {
            ACC = 90;
        } else if (attack.toLowerCase().contains("airbreath")) {
            ACC = 80;
        } else if (attack.toLowerCase().contains("airjab")) {
            ACC = 80;
        } else if (attack.toLowerCase().contains("airslam")) {
            ACC = 75;
        } else if (attack.toLowerCase().contains("airroar")) {
            ACC = 75;
        } else if (attack.toLowerCase().contains("airbeam")) {
            ACC = 70;
        } else if (attack.toLowerCase().contains("firebreath")) {
            ACC = 80;
        } else if (attack.toLowerCase().contains("fireshot")) {
            ACC = 80;
        } else if (attack.toLowerCase().contains("firepunch")) {
            ACC = 75;
        } else if (attack.toLowerCase().contains("firekick")) {
            ACC = 75;
        } else if (attack.toLowerCase().contains("firewing")) {
            ACC = 70;
        } else if (attack.toLowerCase().contains("waterbreath")) {
            ACC = 80;
        } else if (attack.toLowerCase().contains("waterstream")) {
            ACC = 85;
        } else if (attack.toLowerCase().contains("waterwave")) {
            ACC = 85;
        } else if (attack.toLowerCase().contains("waterball")) {
            ACC = 80;
        } else if (attack.toLowerCase().contains("waterstorm")) {
            ACC = 80;
        } else if (attack.toLowerCase().contains("earthbreath")) {
            ACC = 80;
        } else if (attack.toLowerCase().contains("earththrow")) {
            ACC = 85;
        } else if (attack.toLowerCase().contains("earthgrab")) {
            ACC = 85;
        } else if (attack.toLowerCase().contains("earthwall")) {
            ACC = 80;
        } else if (attack.toLowerCase().contains("earthquake")) {
            ACC = 80;
        } else if (attack.toLowerCase().contains("magicbreath")) {
            ACC = 80;
        } else if (attack.toLowerCase().contains("magiceyes")) {
            ACC = 75;
        } else if (attack.toLowerCase().contains("magicsword")) {
            ACC = 65;
        } else if (attack.toLowerCase().contains("magicblast")) {
            ACC = 60;
        } else if (attack.toLowerCase().contains("magic")) {
            // The generic "magic" test sits last for the same reason as in getAttack, so
            // "magicblast" gets 60, not 50.
            ACC = 50;
        }
        return ACC;
    }

    /**
     * Returns the unlock level for a move. Each element's five moves unlock at 1, 5, 25, 70 and
     * 100, and lasereyes at 50, the same thresholds getMoveSet applies. Unknown names give 0.
     */
    public static int getLevelNeeded(String attack) {
        int levelNeeded = 0;
        if (attack.toLowerCase().contains("lasereyes")) {
            levelNeeded = 50;
        } else if (attack.toLowerCase().contains("airbreath")) {
            levelNeeded = 1;
        } else if (attack.toLowerCase().contains("airjab")) {
            levelNeeded = 5;
        } else if (attack.toLowerCase().contains("airslam")) {
            levelNeeded = 25;
        } else if (attack.toLowerCase().contains("airroar")) {
            levelNeeded = 70;
        } else if (attack.toLowerCase().contains("airbeam")) {
            levelNeeded = 100;
        } else if (attack.toLowerCase().contains("firebreath")) {
            levelNeeded = 1;
        } else if (attack.toLowerCase().contains("fireshot")) {
            levelNeeded = 5;
        } else if (attack.toLowerCase().contains("firepunch")) {
            levelNeeded = 25;
        } else if (attack.toLowerCase().contains("firekick")) {
            levelNeeded = 70;
        } else if (attack.toLowerCase().contains("firewing")) {
            levelNeeded = 100;
        } else if (attack.toLowerCase().contains("waterbreath")) {
            levelNeeded = 1;
        } else if (attack.toLowerCase().contains("waterstream")) {
            levelNeeded = 5;
        } else if (attack.toLowerCase().contains("waterwave")) {
            levelNeeded = 25;
        } else if (attack.toLowerCase().contains("waterball")) {
            levelNeeded = 70;
        } else if (attack.toLowerCase().contains("waterstorm")) {
            levelNeeded = 100;
        } else if (attack.toLowerCase().contains("earthbreath")) {
            levelNeeded = 1;
        } else if (attack.toLowerCase().contains("earththrow")) {
            levelNeeded = 5;
        } else if (attack.toLowerCase().contains("earthgrab")) {
            levelNeeded = 25;
        } else if (attack.toLowerCase().contains("earthwall")) {
            levelNeeded = 70;
        } else if (attack.toLowerCase().contains("earthquake")) {
            levelNeeded = 100;
        } else if (attack.toLowerCase().contains("magicbreath")) {
            levelNeeded = 1;
        } else if (attack.toLowerCase().contains("magiceyes")) {
            levelNeeded = 5;
        } else if (attack.toLowerCase().contains("magicsword")) {
            levelNeeded = 25;
        } else if (attack.toLowerCase().contains("magicblast")) {
            levelNeeded = 70;
        } else if (attack.toLowerCase().contains("magic")) {
            // Reached only by magic names not matched above, so "magicsword" still maps to 25.
            levelNeeded = 100;
        }
        return levelNeeded;

    }

    /**
     * Decides by element alone, not by level. For example, theElement "fire,water" with
     * "Waterwave" gives true, and "fire" with "Airjab" gives false. Branches only ever set result
     * to true, so once any test passes, the answer stays true.
     */
    public static boolean getCanUseMove(String theElement, String attack) {
        // Starting false makes any name that no enabled block recognises a refusal.
        boolean result = false;
        // Lasereyes is accepted for any element. Each element found in theElement is tested, so a
        // dragon of several elements may use the moves of each, as getMoveSet lists them. An "all"
        // element matches none of these branches, so it only reaches lasereyes.
        if (attack.toLowerCase().contains("lasereyes")) {
            result = true;
        } else if (theElement.contains("air")) {
            if (attack.toLowerCase().contains("airbreath")) {
                result = true;
            } else if (attack.toLowerCase().contains("airjab")) {
                result = true;
            } else if (attack.toLowerCase().contains("airslam")) {
                result = true;
            } else if (attack.toLowerCase().contains("airroar")) {
                result = true;
            } else if (attack.toLowerCase().contains("airbeam")) {
                result = true;
            }
        }
        // The later blocks are plain ifs, so they still run after the lasereyes test has set
        // result; they can only set true, which leaves that answer unchanged.
        if (theElement.contains("fire")) {
            if (attack.toLowerCase().contains("firebreath")) {
                result = true;
            } else if (attack.toLowerCase().contains("fireshot")) {
                result = true;
            } else if (attack.toLowerCase().contains("firepunch")) {
                result = true;
            } else if (attack.toLowerCase().contains("firekick")) {
                result = true;
            } else if (attack.toLowerCase().contains("firewing")) {
                result = true;
            }
        }
        if (theElement.contains("water")) {
            if (attack.toLowerCase().contains("waterbreath")) {
                result = true;
            } else if (attack.toLowerCase().contains("waterstream")) {
                result = true;
            } else if (attack.toLowerCase().contains("waterwave")) {
                result = true;
            } else if (attack.toLowerCase().contains("waterball")) {
                result = true;
            } else if (attack.toLowerCase().contains("waterstorm")) {
                result = true;
            }
        }
        if (theElement.contains("earth")) {
            if (attack.toLowerCase().contains("earthbreath")) {
                result = true;
            } else if (attack.toLowerCase().contains("earththrow")) {
                result = true;
            } else if (attack.toLowerCase().contains("earthgrab")) {
                result = true;
            } else if (attack.toLowerCase().contains("earthwall")) {
                result = true;
            } else if (attack.toLowerCase().contains("earthquake")) {
                result = true;
            }
        }
        if (theElement.contains("magic")) {
            if (attack.toLowerCase().contains("magicbreath")) {
                result = true;
            } else if (attack.toLowerCase().contains("magiceyes")) {
                result = true;
            } else if (attack.toLowerCase().contains("magicsword")) {
                result = true;
            } else if (attack.toLowerCase().contains("magicblast")) {
                result = true;
            } else if (attack.toLowerCase().contains("magic")) {
                // With magic in the element, any attack containing "magic" is accepted here, even
                // a name outside the five listed.
                result = true;
            }
        }
        return result;
    }

    /**
     * Builds a newline-separated list of the moves an element may use at a level. Moves are
     * grouped in air, fire, water, earth, magic order, each group ascending by unlock level, with
     * Lasereyes appended last from level 50 for any element. Example: level 30, element "fire"
     * gives "Firebreath\nFireshot\nFirepunch\n". An "all" element contains none of the five
     * element words, so here it yields only Lasereyes, unlike getAttack.
     */
    public static String getMoveSet(int level, String element) {
        // Built by String concatenation from empty, so a level below 1 returns "" and every entry,
        // including the last, ends in a newline.
        String moveSet = "";

        // Each threshold is its own test, so level 100 passes all five for an element and lists
        // its full set, while level 70 lists four.
        if (element.contains("air") && level >= 1) {
            moveSet += "Airbreath\n";
        }
        if (element.contains("air") && level >= 5) {
            moveSet += "Airjab\n";
        }
        if (element.contains("air") && level >= 25) {
            moveSet += "Airslam\n";
        }
        if (element.contains("air") && level >= 70) {
            moveSet += "Airroar\n";
        }
        if (element.contains("air") && level >= 100) {
            moveSet += "Airbeam\n";
        }
        if (element.contains("fire") && level >= 1) {
            moveSet += "Firebreath\n";
        }
        if (element.contains("fire") && level >= 5) {
            moveSet += "Fireshot\n";
        }
        if (element.contains("fire") && level >= 25) {
            moveSet += "Firepunch\n";
        }
        if (element.contains("fire") && level >= 70) {
            moveSet += "Firekick\n";
        }
        if (element.contains("fire") && level >= 100) {
            moveSet += "Firewing\n";
        }
        if (element.contains("water") && level >= 1) {
            moveSet += "Waterbreath\n";
        }
        if (element.contains("water") && level >= 5) {
            moveSet += "Waterstream\n";
        }
        if (element.contains("water") && level >= 25) {
            moveSet += "Waterwave\n";
        }
        if (element.contains("water") && level >= 70) {
            moveSet += "Waterball\n";
        }
        if (element.contains("water") && level >= 100) {
            moveSet += "Waterstorm\n";
        }
        if (element.contains("earth") && level >= 1) {
            moveSet += "Earthbreath\n";
        }
        if (element.contains("earth") && level >= 5) {
            moveSet += "Earththrow\n";
        }
        if (element.contains("earth") && level >= 25) {
            moveSet += "Earthgrab\n";
        }
        if (element.contains("earth") && level >= 70) {
            moveSet += "Earthwall\n";
        }
        if (element.contains("earth") && level >= 100) {
            moveSet += "Earthquake\n";
        }
        if (element.contains("magic") && level >= 1) {
            moveSet += "Magicbreath\n";
        }
        if (element.contains("magic") && level >= 5) {
            moveSet += "Magiceyes\n";
        }
        if (element.contains("magic") && level >= 25) {
            moveSet += "Magicsword\n";
        }
        if (element.contains("magic") && level >= 70) {
            moveSet += "Magicblast\n";
        }
        if (element.contains("magic") && level >= 100) {
            moveSet += "Magic\n";
        }
        // Not gated on element, matching getCanUseMove, which accepts lasereyes for any element.
        if (level >= 50) {
            moveSet += "Lasereyes\n";
        }
        // Splitting this string on newlines gives names that, once lowercased, match the keys in
        // getAttack, getACC, getLevelNeeded and getCanUseMove.
        return moveSet;
    }
}
