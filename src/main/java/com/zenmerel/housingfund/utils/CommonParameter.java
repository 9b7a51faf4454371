/*
 * Collects the values for many different requests on one mutable object. Each field stays null
 * until its setter is called, except two: mobile, which starts as the phone from UserInfoManger,
 * and IInternet, which is fixed at "2". Apart from getNewsId, no field has a getter here. Uploaded
 * pictures are held as UploadPictrue entries in an ArrayList.
 */
package com.zenmerel.housingfund.utils;

import com.zenmerel.housingfund.utils.info.UserInfoManger;

import java.util.ArrayList;

public class CommonParameter {

    /**
     * Read once from UserInfoManger.getPhone() as each instance is built, so a later change there
     * does not reach an existing instance. setMobile replaces the value.
     */
    private String mobile = UserInfoManger.getPhone();
    private String netNumber;
    private String newvercode;
    private String newmobile;
    private String oldmobile;
    private String IBusinessType;
    private String IResWd;
    private String SResDate;
    private String IResPeriod;
    /**
     * sfzhm, SSfzhm and IDNumber are three separate fields with their own setters, and so are
     * name, grxm, SGrxm and userName. Setting one leaves the others as they were.
     */
    private String sfzhm;
    private String name;
    private String grxm;

    /**
     * This group and the ones below are all Strings, including those whose names begin with Dc or
     * I, so any amounts or counts are stored as the given text and never validated here.
     */
    private String DcGze;
    private String IPoGjj;
    private String SPoSfzhm;
    private String DcPoGze;
    private String DcSfk;
    private String IZhiCheng;
    private String IPoZhiCheng;
    private String SDkType;
    private String DcGjjDkje;
    private String DcSyDkje;
    private String IGjjDknx;
    private String ISyDknx;
    private String SHkfs;
    private String SDkcs;
    private String SDkrq;

    private String houseAddress;
    private String housingArea;
    private String iOp;
    private String DcJzmj;
    /**
     * iinternet and IInternet differ only in letter case and are distinct fields. setIinternet
     * writes this one, while IInternet has no setter here and so keeps "2".
     */
    private String iinternet;
    private String IInternet = "2";

    private String loanBank;
    private String loanAmount;
    private String repayment;

    private String reasonId;

    private String hdincode;

    private String contractNumber;

    private String cxcode;
    private String smsContent;
    private String ywyy;
    private String ywbh;
    private String fieldname;
    private String itemtype;

    private String IDNumber;
    private String include;
    private String itemId;

    /**
     * vercode and newvercode are separate fields with separate setters, and smsCode is separate
     * from both.
     */
    private String loginType;
    private String userName;
    private String password;
    private String newpassword;
    private String vercode;
    private String smsCode;

    /**
     * dateStart and dateEnd are stored unchecked, so an end before the start is kept as given.
     */
    private String newsId;
    private String dateStart;
    private String dateEnd;

    /**
     * SMphone is separate from mobile, newmobile and oldmobile, and each keeps its own value.
     */
    private String SMphone;
    private String IZqyy;
    private String SGrxm;
    private String SSfzhm;
    private String SFwzuoluo;
    private String DcFwzj;
    private String DcFwsfk;
    private String DcDkje;

    /**
     * Declared as an ArrayList of the nested UploadPictrue type. setUploadPictures stores the
     * caller's list reference without copying it.
     */
    private ArrayList<UploadPictrue> uploadPictures;
    private String downPayment;
    /**
     * oanAmount has its own setter, setOanAmount, and is separate from loanAmount.
     */
    private String oanAmount;
    private String drawaAmount;

    /**
     * newstype, listCount, moduleid and firstpage are set independently. Nothing here relates or
     * bounds them, so a listCount of "0" or a non-numeric firstpage is kept as is.
     */
    private String newstype;
    private String listCount;
    private String moduleid;
    private String firstpage;

    /**
     * The only getter in the outer class. It returns whatever setNewsId last stored, or null.
     */
    public String getNewsId() {
        return newsId;
    }

    /**
     * The annotation only silences unused-member warnings for this setter and changes nothing at
     * run time.
     */
    @SuppressWarnings("unused")
    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    @SuppressWarnings("unused")
    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setVercode(String vercode) {
        this.vercode = vercode;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setItemtype(String itemtype) {
        this.itemtype = itemtype;
    }

    public void setFieldname(String fieldname) {
        this.fieldname = fieldname;
    }

    public void setYwbh(String ywbh) {
        this.ywbh = ywbh;
    }

    public void setYwyy(String ywyy) {
        this.ywyy = ywyy;
    }

    public void setIBusinessType(String IBusinessType) {
        this.IBusinessType = IBusinessType;
    }

    public void setIResWd(String IResWd) {
        this.IResWd = IResWd;
    }

    public void setSResDate(String SResDate) {
        this.SResDate = SResDate;
    }

    public void setIResPeriod(String IResPeriod) {
        this.IResPeriod = IResPeriod;
    }

    public void setHdincode(String hdincode) {
        this.hdincode = hdincode;
    }

    public void setNewvercode(String newvercode) {
        this.newvercode = newvercode;
    }

    public void setNewmobile(String newmobile) {
        this.newmobile = newmobile;
    }

    public void setOldmobile(String oldmobile) {
        this.oldmobile = oldmobile;
    }

    /**
     * The parameter dcGze differs from the field DcGze only in the case of its first letter, so
     * the bare assignment reaches the field without this. The same holds for the other Dc setters.
     */
    public void setDcGze(String dcGze) {
        DcGze = dcGze;
    }

    public void setIPoGjj(String IPoGjj) {
        this.IPoGjj = IPoGjj;
    }

    public void setSPoSfzhm(String SPoSfzhm) {
        this.SPoSfzhm = SPoSfzhm;
    }

    public void setDcPoGze(String dcPoGze) {
        DcPoGze = dcPoGze;
    }

    public void setDcSfk(String dcSfk) {
        DcSfk = dcSfk;
    }

    public void setIZhiCheng(String IZhiCheng) {
        this.IZhiCheng = IZhiCheng;
    }

    public void setIPoZhiCheng(String IPoZhiCheng) {
        this.IPoZhiCheng = IPoZhiCheng;
    }

    public void setSDkType(String SDkType) {
        this.SDkType = SDkType;
    }

    public void setDcGjjDkje(String dcGjjDkje) {
        DcGjjDkje = dcGjjDkje;
    }

    public void setDcSyDkje(String dcSyDkje) {
        DcSyDkje = dcSyDkje;
    }

    public void setIGjjDknx(String IGjjDknx) {
        this.IGjjDknx = IGjjDknx;
    }

    public void setISyDknx(String ISyDknx) {
        this.ISyDknx = ISyDknx;
    }

    public void setSHkfs(String SHkfs) {
        this.SHkfs = SHkfs;
    }

    public void setSDkcs(String SDkcs) {
        this.SDkcs = SDkcs;
    }

    public void setSDkrq(String SDkrq) {
        this.SDkrq = SDkrq;
    }

    /**
     * Named setiOp to match the field iOp, whose first letter is lower case.
     */
    public void setiOp(String iOp) {
        this.iOp = iOp;
    }

    public void setDcJzmj(String dcJzmj) {
        DcJzmj = dcJzmj;
    }

    public void setSMphone(String SMphone) {
        this.SMphone = SMphone;
    }

    public void setIZqyy(String IZqyy) {
        this.IZqyy = IZqyy;
    }

    public void setSGrxm(String SGrxm) {
        this.SGrxm = SGrxm;
    }

    public void setSSfzhm(String SSfzhm) {
        this.SSfzhm = SSfzhm;
    }

    public void setSFwzuoluo(String SFwzuoluo) {
        this.SFwzuoluo = SFwzuoluo;
    }

    public void setDcFwzj(String dcFwzj) {
        DcFwzj = dcFwzj;
    }

    public void setDcFwsfk(String dcFwsfk) {
        DcFwsfk = dcFwsfk;
    }

    public void setDcDkje(String dcDkje) {
        DcDkje = dcDkje;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setLoanBank(String loanBank) {
        this.loanBank = loanBank;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setRepayment(String repayment) {
        this.repayment = repayment;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public void setHousingArea(String housingArea) {
        this.housingArea = housingArea;
    }

    public void setDownPayment(String downPayment) {
        this.downPayment = downPayment;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public void setDrawaAmount(String drawaAmount) {
        this.drawaAmount = drawaAmount;
    }

    public void setOanAmount(String oanAmount) {
        this.oanAmount = oanAmount;
    }

    /**
     * Stores the list itself, so entries the caller adds or removes afterwards show up here.
     * Passing null clears the pictures.
     */
    public void setUploadPictures(ArrayList<UploadPictrue> uploadPictrues) {
        this.uploadPictures = uploadPictrues;
    }

    public void setNetNumber(String netNumber) {
        this.netNumber = netNumber;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    public void setNewstype(String newstype) {
        this.newstype = newstype;
    }

    public void setCxcode(String cxcode) {
        this.cxcode = cxcode;
    }

    public void setListCount(String listCount) {
        this.listCount = listCount;
    }

    public void setModuleid(String moduleid) {
        this.moduleid = moduleid;
    }

    public void setFirstpage(String firstpage) {
        this.firstpage = firstpage;
    }

    /**
     * Writes only the lowercase iinternet field and leaves IInternet untouched.
     */
    public void setIinternet(String iinternet) {
        this.iinternet = iinternet;
    }

    public void setGrxm(String grxm) {
        this.grxm = grxm;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setInclude(String include) {
        this.include = include;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
    }

    /**
     * Overwrites the phone captured at construction; passing null leaves mobile null.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * One picture entry of three String fields, credname, credbm and credurl, each set and read
     * through its own accessor with no checks.
     */
    public static class UploadPictrue {
        private String credname;
        private String credbm;
        private String credurl;

        public String getCredbm() {
            return credbm;
        }

        public void setCredbm(String credbm) {
            this.credbm = credbm;
        }

        public String getCredname() {
            return credname;
        }

        public void setCredname(String credname) {
            this.credname = credname;
        }

        public String getCredurl() {
            return credurl;
        }

        public void setCredurl(String credurl) {
            this.credurl = credurl;
        }
    }
}
