/*
 * Groups one detail response: an int status, a list of ContentBean records with per-item text,
 * counters, flags, category and channel data and prices, a list of fields records that each hold
 * one string, and a list with no fixed element type. The outer toString concatenates each list's
 * own toString, which in turn calls the nested classes' overrides, so one print shows every item's
 * properties. Nothing is computed; every property is stored and returned as set.
 */
package com.example.a13001.kuolaopicao.modle;

import java.util.List;

public class DetailGoods {


	/**
	 * Builds a debug string like DetailGoods{status=1, content=[...], fields=[...], list=null};
	 * each list prints through its elements' toString, and a null list prints as null.
	 */
	@Override
	public String toString() {
		return "DetailGoods{" +
				"status=" + status +
				", content=" + content +
				", fields=" + fields +
				", list=" + list +
				'}';
	}

	/**
	 * Outer status, separate from the Status field of each ContentBean; it defaults to 0 when
	 * never set.
	 */
	private int status;
	private List<ContentBean> content;
	/**
	 * The field and the nested type share the name fields; Java keeps type names and variable
	 * names apart, so List<fields> here refers to the nested class below.
	 */
	private List<fields> fields;
	/**
	 * The wildcard List<?> lets any list be stored, but callers can add nothing except null
	 * through this reference, and elements come out as Object.
	 */
	private List<?> list;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding to or clearing it changes this object.
	 */
	public List<ContentBean> getContent() {
		return content;
	}

	public void setContent(List<ContentBean> content) {
		this.content = content;
	}

	public List<fields> getFields() {
		return fields;
	}

	public void setFields(List<fields> fields) {
		this.fields = fields;
	}

	public List<?> getList() {
		return list;
	}

	/**
	 * Accepts a list of any element type; getList then hands the same reference back as List<?>.
	 */
	public void setList(List<?> list) {
		this.list = list;
	}

	/**
	 * Holds one content item as independent properties; no method relates one to another, so for
	 * example hits is not derived from YearHits, MonthHits, WeekHits or DayHits, and each must be
	 * set on its own.
	 */
	public static class ContentBean {
		/**
		 * Prints text fields wrapped in single quotes and numbers, booleans and Objects bare; for
		 * example title "Tea" and hits 5 render as title='Tea' and hits=5, and a null title
		 * renders as title='null'.
		 */
		@Override
		public String toString() {
			return "ContentBean{" +
					"id=" + id +
					", title='" + title + '\'' +
					", Subheading='" + Subheading + '\'' +
					", text1='" + text1 + '\'' +
					", text2='" + text2 + '\'' +
					", text3='" + text3 + '\'' +
					", CommentCount=" + CommentCount +
					", images='" + images + '\'' +
					", imagesAll='" + imagesAll + '\'' +
					", Intro='" + Intro + '\'' +
					", content='" + content + '\'' +
					", hits=" + hits +
					", updatetime='" + updatetime + '\'' +
					", OnTop=" + OnTop +
					", Elite=" + Elite +
					", Hot=" + Hot +
					", LinkUrl='" + LinkUrl + '\'' +
					", LinkUrlTo=" + LinkUrlTo +
					", classid=" + classid +
					", className='" + className + '\'' +
					", classEnName='" + classEnName + '\'' +
					", classDir='" + classDir + '\'' +
					", channelid=" + channelid +
					", channelName='" + channelName + '\'' +
					", channelEnName='" + channelEnName + '\'' +
					", ChannelDir='" + ChannelDir + '\'' +
					", UploadDir='" + UploadDir + '\'' +
					", ModuleType=" + ModuleType +
					", CreateType=" + CreateType +
					", YearHits=" + YearHits +
					", MonthHits=" + MonthHits +
					", WeekHits=" + WeekHits +
					", DayHits=" + DayHits +
					", keyword='" + keyword + '\'' +
					", Xinpin=" + Xinpin +
					", Cuxiao=" + Cuxiao +
					", Specialid='" + Specialid + '\'' +
					", fileAll='" + fileAll + '\'' +
					", mediaAll='" + mediaAll + '\'' +
					", channelProperty=" + channelProperty +
					", price=" + price +
					", price2=" + price2 +
					", sales=" + sales +
					", evaluation=" + evaluation +
					", tagsId=" + tagsId +
					", StoreId='" + StoreId + '\'' +
					", countryId=" + countryId +
					", conUp=" + conUp +
					", conDown=" + conDown +
					", Keys='" + Keys + '\'' +
					", Status=" + Status +
					'}';
		}

		/**
		 * Primitive ints and booleans default to 0 and false when unset, so a missing count cannot
		 * be told apart from a real zero.
		 */
		private int id;
		private String title;
		private String Subheading;
		private String text1;
		private String text2;
		private String text3;
		private int CommentCount;
		/**
		 * images and imagesAll are plain strings; this class does not split or parse them, so any
		 * format inside is handled by callers.
		 */
		private String images;
		private String imagesAll;
		private String Intro;
		private String content;
		private int hits;
		/**
		 * Kept as a raw string, with no date parsing here.
		 */
		private String updatetime;
		/**
		 * The boolean properties use is-prefixed getters such as isOnTop, following the JavaBeans
		 * convention for primitive booleans.
		 */
		private boolean OnTop;
		private boolean Elite;
		private boolean Hot;
		/**
		 * LinkUrl is a string and LinkUrlTo is a separate boolean; neither getter consults the
		 * other.
		 */
		private String LinkUrl;
		private boolean LinkUrlTo;
		private int classid;
		private String className;
		private String classEnName;
		private String classDir;
		/**
		 * channelid and classid are plain ints alongside their name, English name and directory
		 * strings; changing an id here does not update the matching strings.
		 */
		private int channelid;
		private String channelName;
		private String channelEnName;
		private String ChannelDir;
		private String UploadDir;
		private int ModuleType;
		private int CreateType;
		private int YearHits;
		private int MonthHits;
		private int WeekHits;
		private int DayHits;
		private String keyword;
		/**
		 * Like the other flags, these default to false until their setters run.
		 */
		private boolean Xinpin;
		private boolean Cuxiao;
		private String Specialid;
		private String fileAll;
		private String mediaAll;
		private int channelProperty;
		/**
		 * price is a boxed Double and may be null, while price2 is a primitive double that
		 * defaults to 0.0; unboxing a null from getPrice into a double throws
		 * NullPointerException.
		 */
		private Double price;
		private double price2;
		private int sales;
		private int evaluation;
		private int tagsId;
		private String StoreId;
		/**
		 * Typed Object, so any value fits; readers need a type check before casting.
		 */
		private Object countryId;
		private int conUp;
		private int conDown;
		private String Keys;
		/**
		 * Per-item Status, independent of the outer DetailGoods status.
		 */
		private int Status;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getSubheading() {
			return Subheading;
		}

		public void setSubheading(String Subheading) {
			this.Subheading = Subheading;
		}

		public String getText1() {
			return text1;
		}

		public void setText1(String text1) {
			this.text1 = text1;
		}

		public String getText2() {
			return text2;
		}

		public void setText2(String text2) {
			this.text2 = text2;
		}

		public String getText3() {
			return text3;
		}

		public void setText3(String text3) {
			this.text3 = text3;
		}

		public int getCommentCount() {
			return CommentCount;
		}

		public void setCommentCount(int CommentCount) {
			this.CommentCount = CommentCount;
		}

		public String getImages() {
			return images;
		}

		public void setImages(String images) {
			this.images = images;
		}

		public String getImagesAll() {
			return imagesAll;
		}

		public void setImagesAll(String imagesAll) {
			this.imagesAll = imagesAll;
		}

		public String getIntro() {
			return Intro;
		}

		public void setIntro(String Intro) {
			this.Intro = Intro;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public int getHits() {
			return hits;
		}

		public void setHits(int hits) {
			this.hits = hits;
		}

		public String getUpdatetime() {
			return updatetime;
		}

		public void setUpdatetime(String updatetime) {
			this.updatetime = updatetime;
		}

		public boolean isOnTop() {
			return OnTop;
		}

		public void setOnTop(boolean OnTop) {
			this.OnTop = OnTop;
		}

		public boolean isElite() {
			return Elite;
		}

		public void setElite(boolean Elite) {
			this.Elite = Elite;
		}

		public boolean isHot() {
			return Hot;
		}

		public void setHot(boolean Hot) {
			this.Hot = Hot;
		}

		public String getLinkUrl() {
			return LinkUrl;
		}

		public void setLinkUrl(String LinkUrl) {
			this.LinkUrl = LinkUrl;
		}

		public boolean isLinkUrlTo() {
			return LinkUrlTo;
		}

		public void setLinkUrlTo(boolean LinkUrlTo) {
			this.LinkUrlTo = LinkUrlTo;
		}

		public int getClassid() {
			return classid;
		}

		public void setClassid(int classid) {
			this.classid = classid;
		}

		public String getClassName() {
			return className;
		}

		public void setClassName(String className) {
			this.className = className;
		}

		public String getClassEnName() {
			return classEnName;
		}

		public void setClassEnName(String classEnName) {
			this.classEnName = classEnName;
		}

		public String getClassDir() {
			return classDir;
		}

		public void setClassDir(String classDir) {
			this.classDir = classDir;
		}

		public int getChannelid() {
			return channelid;
		}

		public void setChannelid(int channelid) {
			this.channelid = channelid;
		}

		public String getChannelName() {
			return channelName;
		}

		public void setChannelName(String channelName) {
			this.channelName = channelName;
		}

		public String getChannelEnName() {
			return channelEnName;
		}

		public void setChannelEnName(String channelEnName) {
			this.channelEnName = channelEnName;
		}

		public String getChannelDir() {
			return ChannelDir;
		}

		public void setChannelDir(String ChannelDir) {
			this.ChannelDir = ChannelDir;
		}

		public String getUploadDir() {
			return UploadDir;
		}

		public void setUploadDir(String UploadDir) {
			this.UploadDir = UploadDir;
		}

		public int getModuleType() {
			return ModuleType;
		}

		public void setModuleType(int ModuleType) {
			this.ModuleType = ModuleType;
		}

		public int getCreateType() {
			return CreateType;
		}

		public void setCreateType(int CreateType) {
			this.CreateType = CreateType;
		}

		public int getYearHits() {
			return YearHits;
		}

		public void setYearHits(int YearHits) {
			this.YearHits = YearHits;
		}

		public int getMonthHits() {
			return MonthHits;
		}

		public void setMonthHits(int MonthHits) {
			this.MonthHits = MonthHits;
		}

		public int getWeekHits() {
			return WeekHits;
		}

		public void setWeekHits(int WeekHits) {
			this.WeekHits = WeekHits;
		}

		public int getDayHits() {
			return DayHits;
		}

		public void setDayHits(int DayHits) {
			this.DayHits = DayHits;
		}

		public String getKeyword() {
			return keyword;
		}

		public void setKeyword(String keyword) {
			this.keyword = keyword;
		}

		public boolean isXinpin() {
			return Xinpin;
		}

		public void setXinpin(boolean Xinpin) {
			this.Xinpin = Xinpin;
		}

		public boolean isCuxiao() {
			return Cuxiao;
		}

		public void setCuxiao(boolean Cuxiao) {
			this.Cuxiao = Cuxiao;
		}

		public String getSpecialid() {
			return Specialid;
		}

		public void setSpecialid(String Specialid) {
			this.Specialid = Specialid;
		}

		public String getFileAll() {
			return fileAll;
		}

		public void setFileAll(String fileAll) {
			this.fileAll = fileAll;
		}

		public String getMediaAll() {
			return mediaAll;
		}

		public void setMediaAll(String mediaAll) {
			this.mediaAll = mediaAll;
		}

		public int getChannelProperty() {
			return channelProperty;
		}

		public void setChannelProperty(int channelProperty) {
			this.channelProperty = channelProperty;
		}

		public Double getPrice() {
			return price;
		}

		public void setPrice(Double price) {
			this.price = price;
		}

		public double getPrice2() {
			return price2;
		}

		public void setPrice2(double price2) {
			this.price2 = price2;
		}

		public int getSales() {
			return sales;
		}

		public void setSales(int sales) {
			this.sales = sales;
		}

		public int getEvaluation() {
			return evaluation;
		}

		public void setEvaluation(int evaluation) {
			this.evaluation = evaluation;
		}

		public int getTagsId() {
			return tagsId;
		}

		public void setTagsId(int tagsId) {
			this.tagsId = tagsId;
		}

		public String getStoreId() {
			return StoreId;
		}

		public void setStoreId(String StoreId) {
			this.StoreId = StoreId;
		}

		public Object getCountryId() {
			return countryId;
		}

		public void setCountryId(Object countryId) {
			this.countryId = countryId;
		}

		public int getConUp() {
			return conUp;
		}

		public void setConUp(int conUp) {
			this.conUp = conUp;
		}

		public int getConDown() {
			return conDown;
		}

		public void setConDown(int conDown) {
			this.conDown = conDown;
		}

		public String getKeys() {
			return Keys;
		}

		public void setKeys(String Keys) {
			this.Keys = Keys;
		}

		public int getStatus() {
			return Status;
		}

		public void setStatus(int Status) {
			this.Status = Status;
		}
	}

	/**
	 * Lower-case nested type holding a single string; DetailGoods keeps a list of them in its
	 * fields property.
	 */
	public static class fields {

		/**
		 * Renders as fields{MY_video='...'}, so entries stay readable inside the outer list dump.
		 */
		@Override
		public String toString() {
			return "fields{" +
					"MY_video='" + MY_video + '\'' +
					'}';
		}

		private String MY_video;

		public String getMY_video() {
			return MY_video;
		}

		/**
		 * Stores the reference as given; null is accepted and later prints as MY_video='null'.
		 */
		public void setMY_video(String MY_video) {
			this.MY_video = MY_video;
		}
	}
}
