/*
 * Holds one player's names, position and image name, plus a Statistics object that the stat calls
 * pass through to. clearPlayer blanks the strings and clears those stats.
 */
package com.renrolia.diceballfree;

public class Player {

private String firstName = "";
private String lastName = "";
private String position = "";
/**
 * Starts as null, unlike the other strings. clearPlayer sets it to an empty string.
 */
private String playerImage;

private Statistics playerStats = new Statistics();


public void clearPlayer() {
	
	firstName = "";
	lastName = "";
	position = "";		
	playerImage = "";
	playerStats.clearStats();
	
}

public void setFirstName(String first){
	
	firstName = first;
	
}

public String getFirstName(){
	
	return firstName;
}

public void setLastName(String last){
	
	lastName = last;
	
}

public String getLastName(){
	
	return lastName;
}

public void setPosition(String pos){
	
	position = pos;
	
}

public String getPosition(){
	
	return position;
}
public void updateStats(int stat){
	
	playerStats.setStats(stat);
	
}

public int getStats(int stat){
	
	return playerStats.getStats(stat);
}

public void setPlayerImage(String image){
	
	playerImage = image;
	
}

public String getPlayerImage(){
	
	return playerImage;
}


}
