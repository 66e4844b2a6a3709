/*
 * Plain data record for one member: ID, points, rank, three status flags and name.
 */
package GarroTor;

class MemberInfo
{
	public int ID;
	public int points;
	public int rank;
	public boolean united;
	public boolean absentee;
	public boolean online;
	public String name;
}
