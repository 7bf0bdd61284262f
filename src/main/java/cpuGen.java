import java.util.Random;

public class cpuGen {
	/**
	 * Picks one of five elements with equal chance. The first assignment is only a default, since
	 * every roll from 1 to 5 is matched.
	 */
	public static String createCPUElement(){
		String cElement = "air";
		Random rand = new Random();
		int randomEl = rand.nextInt(5) + 1;
		if(randomEl == 1){
			cElement = "air";
		}else if (randomEl == 2){
			cElement = "fire";
		}else if (randomEl == 3){
			cElement = "earth";
		}else if (randomEl == 4){
			cElement = "water";
		}else if (randomEl == 5){
			cElement = "magic";
		}
		
		return cElement;
	}
	/**
	 * Returns the level unchanged.
	 */
	public static int createCPULevel(int level){
		
		return level;
	}
	
	/**
	 * movesNum is first the highest tier the level reaches, at 1, 5, 25, 50, 75 and 100, then the
	 * tier drawn at random from 1 up to it. cpuLevel must be at least 1: otherwise movesNum stays 0
	 * and nextInt(0) throws IllegalArgumentException.
	 */
	public static String getMove(String cpuElement, int cpuLevel){
		String cpuMove = "";
		int movesNum = 0;
		if(cpuLevel >= 1){
			movesNum = 1;
		}
		if(cpuLevel >= 5){
			movesNum = 2;
		}
		if(cpuLevel >= 25){
			movesNum = 3;
		}
		if(cpuLevel >= 50){
			movesNum = 4;
		}
		if(cpuLevel >= 75){
			movesNum = 5;
		}
		if(cpuLevel >= 100){
			movesNum = 6;
		}
		Random rand2 = new Random();
		int randomMove = rand2.nextInt(movesNum) + 1;
		movesNum = randomMove;
		// Tier 4 is lasereyes, whatever the element.
		if(movesNum == 4){
			cpuMove = "lasereyes";
		}else{
			// Otherwise the element's move of the drawn tier is returned. An element matching none
			// of the five gives an empty string.
			if(cpuElement.toLowerCase().contains("air")){
				if(movesNum == 1){
					cpuMove = "airbreath";
				}else if(movesNum == 2){
					cpuMove = "airjab";
				}else if(movesNum == 3){
					cpuMove = "airslam";
				}else if(movesNum == 5){
					cpuMove = "airroar";
				}else if(movesNum == 6){
					cpuMove = "airbeam";
				}
			}else if(cpuElement.toLowerCase().contains("fire")){
				if(movesNum == 1){
					cpuMove = "firebreath";
				}else if(movesNum == 2){
					cpuMove = "fireshot";
				}else if(movesNum == 3){
					cpuMove = "firepunch";
				}else if(movesNum == 5){
					cpuMove = "firekick";
				}else if(movesNum == 6){
					cpuMove = "firewing";
				}
			}else if(cpuElement.toLowerCase().contains("water")){
				if(movesNum == 1){
					cpuMove = "waterbreath";
				}else if(movesNum == 2){
					cpuMove = "waterstream";
				}else if(movesNum == 3){
					cpuMove = "waterwave";
				}else if(movesNum == 5){
					cpuMove = "waterball";
				}else if(movesNum == 6){
					cpuMove = "waterstorm";
				}
			}else if(cpuElement.toLowerCase().contains("earth")){
				if(movesNum == 1){
					cpuMove = "earthbreath";
				}else if(movesNum == 2){
					cpuMove = "earththrow";
				}else if(movesNum == 3){
					cpuMove = "earthgrab";
				}else if(movesNum == 5){
					cpuMove = "earthwall";
				}else if(movesNum == 6){
					cpuMove = "earthquake";
				}
			}else if(cpuElement.toLowerCase().contains("magic")){
				if(movesNum == 1){
					cpuMove = "magicbreath";
				}else if(movesNum == 2){
					cpuMove = "magiceyes";
				}else if(movesNum == 3){
					cpuMove = "magicsword";
				}else if(movesNum == 5){
					cpuMove = "magicblast";
				}else if(movesNum == 6){
					cpuMove = "magic";
				}
			}
		}
		
		
		return cpuMove;
	}

}
