/*
 * Mutable holder for language layout data: an id, a direction, names and descriptions, a double
 * indent, and two string ids that sit beside the LeadSpaceInfo and FollowSpaceInfo objects
 * declared further down. Each id and its matching object are set through separate setters, and the
 * class does nothing to keep them consistent.
 */
package bible.concise.the.bean;

public class LanguageInfoBean {
	private String id;
	private String direction;
	private String followSpaceId;
	private String localizedDescription;
	private String description;
	private String name;
	private String leadSpaceId;
	/**
	 * Primitive double, so an unset indent reads as 0.0 rather than null.
	 */
	private double indent;

	public String getDescription() {
		return description;
	}

	public String getDirection() {
		return direction;
	}

	public String getFollowSpaceId() {
		return followSpaceId;
	}

	public String getId() {
		return id;
	}

	public double getIndent() {
		return indent;
	}

	public String getLeadSpaceId() {
		return leadSpaceId;
	}

	public String getLocalizedDescription() {
		return localizedDescription;
	}

	public String getName() {
		return name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public void setFollowSpaceId(String followSpaceId) {
		this.followSpaceId = followSpaceId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIndent(double indent) {
		this.indent = indent;
	}

	public void setLeadSpaceId(String leadSpaceId) {
		this.leadSpaceId = leadSpaceId;
	}

	public void setLocalizedDescription(String localizedDescription) {
		this.localizedDescription = localizedDescription;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Declared after the accessors but treated like the other fields: null until their setters
	 * run. The getters return the stored reference itself, so changes made through it show in this
	 * bean.
	 */
	private LeadSpaceInfo leadSpaceInfo;
	private FollowSpaceInfo followSpaceInfo;

	public LeadSpaceInfo getLeadSpaceInfo() {
		return leadSpaceInfo;
	}

	public void setLeadSpaceInfo(LeadSpaceInfo leadSpaceInfo) {
		this.leadSpaceInfo = leadSpaceInfo;
	}

	public FollowSpaceInfo getFollowSpaceInfo() {
		return followSpaceInfo;
	}

	public void setFollowSpaceInfo(FollowSpaceInfo followSpaceInfo) {
		this.followSpaceInfo = followSpaceInfo;
	}
}
