/*
 * Holds two strings, a contract number and a company name, each read and written through a plain
 * getter and setter with no checks.
 */
package com.zenmerel.housingfund.login.bean;

public class Contract {
    private String erpCompanyName;

    public String getErpCompanyName() {
        return erpCompanyName;
    }

    public void setErpCompanyName(String erpCompanyName) {
        this.erpCompanyName = erpCompanyName;
    }

        private String contractNo;


        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

}
