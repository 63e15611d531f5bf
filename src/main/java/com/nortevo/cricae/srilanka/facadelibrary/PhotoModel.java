/*
 * Holds one photo record as mutable fields with a getter and setter each. It has text for title,
 * descriptoin, album and format, int download_count and price, six more strings including two
 * image URLs, three Date values, and tournament and match ids in both plain and feed_ form. Every
 * setter stores its argument unchecked and every getter returns the stored value, so ints read 0
 * and references read null until set.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import java.util.Date;

public class PhotoModel extends BaseModel {

	private int id;
	private String title;
	private String descriptoin;

	private String album;
	private String format;
	/**
	 * Plain ints with no range check: a negative price or count is stored as given, and 0 is both
	 * the default and a valid stored value.
	 */
	private int download_count;
	private int price;

	/**
	 * Strings are kept exactly as given; nothing here parses them or links them to each other.
	 */
	private String point1, point2, bias, fillcolor, original_image_url,
			sample_image_url;

	/**
	 * Date references: the setters keep the caller's object and the getters return it, so later
	 * changes to it show in this model.
	 */
	private Date datetime, created_at, updated_at;

	/**
	 * tournament_id and match_id are independent of feed_tournament_id and feed_match_id below;
	 * setting one leaves the other unchanged.
	 */
	private int tournament_id, match_id;

	private int feed_tournament_id, feed_match_id;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDescriptoin() {
		return descriptoin;
	}

	public String getAlbum() {
		return album;
	}

	public String getFormat() {
		return format;
	}

	public int getDownload_count() {
		return download_count;
	}

	public int getPrice() {
		return price;
	}

	public String getPoint1() {
		return point1;
	}

	public String getPoint2() {
		return point2;
	}

	public String getBias() {
		return bias;
	}

	public String getFillcolor() {
		return fillcolor;
	}

	public String getOriginal_image_url() {
		return original_image_url;
	}

	public String getSample_image_url() {
		return sample_image_url;
	}

	public Date getDatetime() {
		return datetime;
	}

	public Date getCreated_at() {
		return created_at;
	}

	public Date getUpdated_at() {
		return updated_at;
	}

	public int getTournament_id() {
		return tournament_id;
	}

	public int getMatch_id() {
		return match_id;
	}

	public int getFeed_tournament_id() {
		return feed_tournament_id;
	}

	public int getFeed_match_id() {
		return feed_match_id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDescriptoin(String descriptoin) {
		this.descriptoin = descriptoin;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setDownload_count(int download_count) {
		this.download_count = download_count;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setPoint1(String point1) {
		this.point1 = point1;
	}

	public void setPoint2(String point2) {
		this.point2 = point2;
	}

	public void setBias(String bias) {
		this.bias = bias;
	}

	public void setFillcolor(String fillcolor) {
		this.fillcolor = fillcolor;
	}

	public void setOriginal_image_url(String original_image_url) {
		this.original_image_url = original_image_url;
	}

	public void setSample_image_url(String sample_image_url) {
		this.sample_image_url = sample_image_url;
	}

	public void setDatetime(Date datetime) {
		this.datetime = datetime;
	}

	public void setCreated_at(Date created_at) {
		this.created_at = created_at;
	}

	public void setUpdated_at(Date updated_at) {
		this.updated_at = updated_at;
	}

	public void setTournament_id(int tournament_id) {
		this.tournament_id = tournament_id;
	}

	public void setMatch_id(int match_id) {
		this.match_id = match_id;
	}

	public void setFeed_tournament_id(int feed_tournament_id) {
		this.feed_tournament_id = feed_tournament_id;
	}

	public void setFeed_match_id(int feed_match_id) {
		this.feed_match_id = feed_match_id;
	}

}
