/*
 * Holds eleven snake_case String settings covering image and video demos, descriptions and limits,
 * watch limits, task tips and uploads, each with a plain getter and setter. ConfigSettingBean
 * carries camelCase fields with matching names, several of them int there, so code copying values
 * between the two beans must parse these Strings.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class CompanyConfigSettingBean {

	/**
	 * Every value here is a String and is null until set. A test such as image_limit equal to
	 * zero, or an is_ flag being on, must first parse the text and handle null or non-numeric
	 * input.
	 */
	private String image_demo;
	private String image_description;
	private String image_limit;
	private String is_limit_watch;
	private String is_task_tip;
	private String is_upload;
	/**
	 * limit_time matches limitTime in ConfigSettingBean, which is also a String. For that pair,
	 * copying across needs no parsing.
	 */
	private String limit_time;
	private String upload_title;
	private String video_demo;
	private String video_description;
	private String video_limit;

	public String getImage_demo() {
		return image_demo;
	}

	public void setImage_demo(String image_demo) {
		this.image_demo = image_demo;
	}

	public String getImage_description() {
		return image_description;
	}

	public void setImage_description(String image_description) {
		this.image_description = image_description;
	}

	public String getImage_limit() {
		return image_limit;
	}

	public void setImage_limit(String image_limit) {
		this.image_limit = image_limit;
	}

	public String getIs_limit_watch() {
		return is_limit_watch;
	}

	public void setIs_limit_watch(String is_limit_watch) {
		this.is_limit_watch = is_limit_watch;
	}

	public String getIs_task_tip() {
		return is_task_tip;
	}

	public void setIs_task_tip(String is_task_tip) {
		this.is_task_tip = is_task_tip;
	}

	public String getIs_upload() {
		return is_upload;
	}

	public void setIs_upload(String is_upload) {
		this.is_upload = is_upload;
	}

	public String getLimit_time() {
		return limit_time;
	}

	public void setLimit_time(String limit_time) {
		this.limit_time = limit_time;
	}

	public String getUpload_title() {
		return upload_title;
	}

	public void setUpload_title(String upload_title) {
		this.upload_title = upload_title;
	}

	public String getVideo_demo() {
		return video_demo;
	}

	public void setVideo_demo(String video_demo) {
		this.video_demo = video_demo;
	}

	public String getVideo_description() {
		return video_description;
	}

	public void setVideo_description(String video_description) {
		this.video_description = video_description;
	}

	public String getVideo_limit() {
		return video_limit;
	}

	public void setVideo_limit(String video_limit) {
		this.video_limit = video_limit;
	}
}
