/*
 * Holds one vote entry: a votable type, a vote type, a comment, a flag, a weight and a show flag,
 * each set through a plain getter and setter. Vote carries a list of these in its voteBaseList.
 */
package com.brinovan.cup.health.http.model.request;

public class DoctorVote {

	 private String votableType ;
	 private	String voteType ;
	 private String voteComment;
	 /**
	  * voteFlag and show are Boolean wrappers, so they stay null until set, while weight defaults
	  * to 0.
	  */
	 private Boolean voteFlag;
	 private int weight;
	 private Boolean show;
	public Boolean getShow() {
		return show;
	}
	public String getVotableType() {
		return votableType;
	}
	
	public String getVoteComment() {
		return voteComment;
	}
	public Boolean getVoteFlag() {
		return voteFlag;
	}
	public String getVoteType() {
		return voteType;
	}
	public int getWeight() {
		return weight;
	}
	
	
	public void setShow(Boolean show) {
		this.show = show;
	}
	public void setVotableType(String votableType) {
		this.votableType = votableType;
	}
	public void setVoteComment(String voteComment) {
		this.voteComment = voteComment;
	}
	
	public void setVoteFlag(Boolean voteFlag) {
		this.voteFlag = voteFlag;
	}
	public void setVoteType(String voteType) {
		this.voteType = voteType;
	}
	public void setWeight(int weight) {
		this.weight = weight;
	}
	
	
	 
	 
}
