/*
 * Serializable record of a customer account covering profile, login history, freeze and activation
 * status, identifiers and balance. Every field is a String except the int loginErrorTimes.
 * Accessors only store and return values, with no formatting, parsing or checks. Paired fields
 * such as lastLoginTime and lastLoginTimef, or accountBlance and accountBlanceStr, must therefore
 * be kept in step by whoever sets them.
 */
package com.fenvavex.dev_business.model;

import java.io.Serializable;

public class UserModel implements Serializable{
	/**
	 * An explicit serialVersionUID keeps previously serialized instances readable after compatible
	 * field changes; changing this number makes them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -1273863923993083951L;
	private String headImg;//头像
	private String openId;//微信openID
	/**
	 * openIdSource is stored next to openId but set separately, and neither setter changes the
	 * other.
	 */
	private String openIdSource;
	private String pwdStrength;//密码强度
	private String frozenState;//冻结状态
	private String createTime;//创建时间
	private String frozenTypeShowName;//冻结原因
	/**
	 * lastLoginTimef is not computed from lastLoginTime; each holds only what its own setter was
	 * given.
	 */
	private String lastLoginTimef;//最后登录时间 格式化
	private String lastWrongLoginTime;//最后登录错误时间
	private String activeState;//激活状态
	private String sortName;//名称首字母
	private String customerName;//会员名字
	private String lastLoginTime;//上次的登录时间 
	/**
	 * frozenType and frozenTypeShowName are separate fields, so updating the type leaves the shown
	 * name as it was.
	 */
	private String frozenType;//冻结核准原因类型
	/**
	 * This is the only primitive field: it defaults to 0 rather than null and cannot hold a
	 * missing value.
	 */
	private int loginErrorTimes;//登录错误次数
	private String oper;
	private String customerId;
	/**
	 * invitationCode and activeCode are separate fields, and nothing here copies one into the
	 * other.
	 */
	private String invitationCode;//推荐码
	private String customerShopLevelUuid;
	/**
	 * password is a plain String field that is not transient, so it is serialized with the rest of
	 * the object.
	 */
	private String password;//密码
	private String nickName;//昵称
	private String sex;//性别
	private String birthday;//生日
	private String isExtendPerson;
	private String opeTime;
	private String customerType;
	private String enterpriseName;//企业名称
	private String customerLevel;
	private String authState;
	private String email;
	private String tipUser;//提示名字
	private String sortType;
	private String uuid;
	private String activeCode;//激活码 邀请码
	private String mobile;//手机号
	private String delFlag;
	private String engineerNo;
	/**
	 * accountBlanceStr is independent of accountBlance; setting the balance does not refresh its
	 * string form.
	 */
	private String accountBlance;//账户余额
	private String accountBlanceStr;
	public String getEngineerNo() {
		return engineerNo;
	}
	public void setEngineerNo(String engineerNo) {
		this.engineerNo = engineerNo;
	}

	/**
	 * getAccountBlance returns the stored text as is; no number formatting or rounding happens
	 * here.
	 */
	public String getAccountBlance() {
		return accountBlance;
	}
	public void setAccountBlance(String accountBlance) {
		this.accountBlance = accountBlance;
	}
	public String getAccountBlanceStr() {
		return accountBlanceStr;
	}
	public void setAccountBlanceStr(String accountBlanceStr) {
		this.accountBlanceStr = accountBlanceStr;
	}
	public String getOpenId() {
		return openId;
	}
	public void setOpenId(String openId) {
		this.openId = openId;
	}
	public String getOpenIdSource() {
		return openIdSource;
	}
	public void setOpenIdSource(String openIdSource) {
		this.openIdSource = openIdSource;
	}
	/**
	 * headImg holds whatever string is given; nothing here checks that it is a usable image
	 * reference.
	 */
	public String getHeadImg() {
		return headImg;
	}
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
	
	public void setPwdStrength(String pwdStrength) {
         this.pwdStrength = pwdStrength;
     }
     public String getPwdStrength() {
         return pwdStrength;
     }
     
	public void setFrozenState(String frozenState) {
         this.frozenState = frozenState;
     }
     public String getFrozenState() {
         return frozenState;
     }
	
	public void setCreateTime(String createTime) {
         this.createTime = createTime;
     }
     public String getCreateTime() {
         return createTime;
     }
     
	public void setFrozenTypeShowName(String frozenTypeShowName) {
         this.frozenTypeShowName = frozenTypeShowName;
     }
     public String getFrozenTypeShowName() {
         return frozenTypeShowName;
     }

	public void setLastLoginTimef(String lastLoginTimef) {
         this.lastLoginTimef = lastLoginTimef;
     }
     public String getLastLoginTimef() {
         return lastLoginTimef;
     }

	public void setLastWrongLoginTime(String lastWrongLoginTime) {
         this.lastWrongLoginTime = lastWrongLoginTime;
     }
     public String getLastWrongLoginTime() {
         return lastWrongLoginTime;
     }

	/**
	 * activeState and frozenState are independent; setting one does not clear or change the other.
	 */
	public void setActiveState(String activeState) {
         this.activeState = activeState;
     }
     public String getActiveState() {
         return activeState;
     }

	public void setSortName(String sortName) {
         this.sortName = sortName;
     }
     public String getSortName() {
         return sortName;
     }

	public void setPassword(String password) {
         this.password = password;
     }
     public String getPassword() {
         return password;
     }

	public void setCustomerShopLevelUuid(String customerShopLevelUuid) {
         this.customerShopLevelUuid = customerShopLevelUuid;
     }
     public String getCustomerShopLevelUuid() {
         return customerShopLevelUuid;
     }

	public void setInvitationCode(String invitationCode) {
         this.invitationCode = invitationCode;
     }
     public String getInvitationCode() {
         return invitationCode;
     }

	public void setCustomerId(String customerId) {
         this.customerId = customerId;
     }
     public String getCustomerId() {
         return customerId;
     }

	public void setOper(String oper) {
         this.oper = oper;
     }
     public String getOper() {
         return oper;
     }

	/**
	 * Counting is left to callers: nothing here increments loginErrorTimes. The setter only stores
	 * the given int, including negative values.
	 */
	public void setLoginErrorTimes(int loginErrorTimes) {
         this.loginErrorTimes = loginErrorTimes;
     }
     public int getLoginErrorTimes() {
         return loginErrorTimes;
     }

	public void setFrozenType(String frozenType) {
         this.frozenType = frozenType;
     }
     public String getFrozenType() {
         return frozenType;
     }

	public void setLastLoginTime(String lastLoginTime) {
         this.lastLoginTime = lastLoginTime;
     }
     public String getLastLoginTime() {
         return lastLoginTime;
     }

	public void setCustomerName(String customerName) {
         this.customerName = customerName;
     }
     public String getCustomerName() {
         return customerName;
     }

     public String getNickName() {
 		return nickName;
 	}
 	public void setNickName(String nickName) {
 		this.nickName = nickName;
 	}
 	public String getSex() {
 		return sex;
 	}
 	public void setSex(String sex) {
 		this.sex = sex;
 	}
 	public String getBirthday() {
 		return birthday;
 	}
 	/**
 	 * Setting birthday keeps the raw text; no date parsing or format check is done.
 	 */
 	public void setBirthday(String birthday) {
 		this.birthday = birthday;
 	}

	/**
	 * isExtendPerson is a String, not a boolean, so callers must compare its text value.
	 */
	public String getIsExtendPerson() {
		return isExtendPerson;
	}

	public void setIsExtendPerson(String isExtendPerson) {
		this.isExtendPerson = isExtendPerson;
	}

	public void setOpeTime(String opeTime) {
         this.opeTime = opeTime;
     }
     public String getOpeTime() {
         return opeTime;
     }

	/**
	 * customerType, customerLevel and authState are free-form strings, and this class defines no
	 * allowed values for them.
	 */
	public String getCustomerType() {
		return customerType;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	public String getEnterpriseName() {
		return enterpriseName;
	}

	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}

	public String getCustomerLevel() {
		return customerLevel;
	}

	public void setCustomerLevel(String customerLevel) {
		this.customerLevel = customerLevel;
	}

	public String getAuthState() {
		return authState;
	}

	public void setAuthState(String authState) {
		this.authState = authState;
	}

	public void setEmail(String email) {
         this.email = email;
     }
     public String getEmail() {
         return email;
     }

	 public String getTipUser() {
 		return tipUser;
 	}
 	public void setTipUser(String tipUser) {
 		this.tipUser = tipUser;
 	}

	/**
	 * sortType is set separately from sortName, and neither setter changes the other.
	 */
	public void setSortType(String sortType) {
         this.sortType = sortType;
     }
     public String getSortType() {
         return sortType;
     }

	/**
	 * uuid and customerId are distinct fields, each set only by its own setter.
	 */
	public void setUuid(String uuid) {
         this.uuid = uuid;
     }
     public String getUuid() {
         return uuid;
     }

	public void setActiveCode(String activeCode) {
         this.activeCode = activeCode;
     }
     public String getActiveCode() {
         return activeCode;
     }

	/**
	 * mobile is kept as text, so leading zeros or a plus sign survive unchanged.
	 */
	public void setMobile(String mobile) {
         this.mobile = mobile;
     }
     public String getMobile() {
         return mobile;
     }

	/**
	 * delFlag only stores the given value; nothing here hides or removes the record when it is
	 * set.
	 */
	public void setDelFlag(String delFlag) {
         this.delFlag = delFlag;
     }
     public String getDelFlag() {
         return delFlag;
     }
}
