/*
 * Stores site and company settings as independent properties with no logic between them: each
 * setter overwrites one field and the matching getter returns it unchanged. Nothing is validated
 * or derived, so an unset String or Object property reads as null and an unset int reads as 0, and
 * callers must handle both.
 */
package com.example.a13001.kuolaopicao.modle;

//配置文件
public class Config {
    /**
     * Defaults to 0 until setStatus runs; this class gives no meaning to any value, so
     * interpreting it is left to the caller.
     */
    private int status;
    /**
     * Typed Object, so it accepts any value; readers must check the runtime type or call toString
     * before using it as text.
     */
    private Object returnMsg;
    private int companyId;
    private String WebName;
    private String webLogo;
    /**
     * These Object-typed settings, like WebKeyword and WebDescription below, have no fixed type
     * here, unlike the String-typed name, logo and title.
     */
    private Object webCopyRight;
    private Object webBah;
    private String WebTitle;
    private Object WebKeyword;
    private Object WebDescription;
    /**
     * Each upper-case field keeps its exact capitalisation in its getter and setter names, for
     * example getMOBILEPHONE, so callers must use those exact method names.
     */
    private String COMPANYNAME;
    private String COMPANYLOGO;
    private String LXR;
    private String MOBILEPHONE;
    private String TELPHONE;
    private String FAX;
    private String ADDRESS;
    private String ZIP;
    private String EMAIL;
    private String QQ;
    private String MAP;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(Object returnMsg) {
        this.returnMsg = returnMsg;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getWebName() {
        return WebName;
    }

    /**
     * Java names are case-sensitive, so WebName = webName writes the field from the parameter;
     * renaming the parameter to WebName would turn this into a self-assignment and leave the field
     * unchanged.
     */
    public void setWebName(String webName) {
        WebName = webName;
    }

    public String getWebLogo() {
        return webLogo;
    }

    public void setWebLogo(String webLogo) {
        this.webLogo = webLogo;
    }

    public Object getWebCopyRight() {
        return webCopyRight;
    }

    public void setWebCopyRight(Object webCopyRight) {
        this.webCopyRight = webCopyRight;
    }

    public Object getWebBah() {
        return webBah;
    }

    public void setWebBah(Object webBah) {
        this.webBah = webBah;
    }

    public String getWebTitle() {
        return WebTitle;
    }

    /**
     * Same case-only distinction as in setWebName: WebTitle is the field and webTitle is the
     * argument.
     */
    public void setWebTitle(String webTitle) {
        WebTitle = webTitle;
    }

    public Object getWebKeyword() {
        return WebKeyword;
    }

    public void setWebKeyword(Object webKeyword) {
        WebKeyword = webKeyword;
    }

    public Object getWebDescription() {
        return WebDescription;
    }

    public void setWebDescription(Object webDescription) {
        WebDescription = webDescription;
    }

    public String getCOMPANYNAME() {
        return COMPANYNAME;
    }

    public void setCOMPANYNAME(String companyName) {
        this.COMPANYNAME = companyName;
    }

    public String getCOMPANYLOGO() {
        return COMPANYLOGO;
    }

    public void setCOMPANYLOGO(String companyLogo) {
        this.COMPANYLOGO = companyLogo;
    }

    public String getLXR() {
        return LXR;
    }

    public void setLXR(String lxr) {
        this.LXR = lxr;
    }

    public String getMOBILEPHONE() {
        return MOBILEPHONE;
    }

    public void setMOBILEPHONE(String mobilePhone) {
        this.MOBILEPHONE = mobilePhone;
    }

    public String getTELPHONE() {
        return TELPHONE;
    }

    public void setTELPHONE(String telPhone) {
        this.TELPHONE = telPhone;
    }

    public String getFAX() {
        return FAX;
    }

    public void setFAX(String fax) {
        this.FAX = fax;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String address) {
        this.ADDRESS = address;
    }

    public String getZIP() {
        return ZIP;
    }

    public void setZIP(String zip) {
        this.ZIP = zip;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String email) {
        this.EMAIL = email;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String qq) {
        this.QQ = qq;
    }

    public String getMAP() {
        return MAP;
    }

    public void setMAP(String map) {
        this.MAP = map;
    }
}
