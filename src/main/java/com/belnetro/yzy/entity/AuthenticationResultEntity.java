/*
 * Wraps the application as BaseResult's single datas object, keeping only these two fields.
 */
package com.belnetro.yzy.entity;

/**
 * The user's authentication application (FHADMINM/appUserCenter/queryAuthenticationInfo):
 * attestation_type 0 company, 1 fan club; description is the review remark.
 */
public class AuthenticationResultEntity extends BaseResult<AuthenticationResultEntity.DatasBean> {

    public static class DatasBean {

        /**
         * An int, so a reply that omits it reads as 0, the same as the company type; absence and
         * company can't be told apart here.
         */
        private int attestation_type;
        private String description;

        public int getAttestation_type() {
            return attestation_type;
        }

        public void setAttestation_type(int attestation_type) {
            this.attestation_type = attestation_type;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
