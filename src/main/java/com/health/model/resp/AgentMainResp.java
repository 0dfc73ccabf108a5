/*
 * Response for the agent main page. It inherits a paged list of AgentIncomeModel rows from
 * BasePageResp and adds the user's city record, a separate list15Day trend list of the same row
 * type, and two double rates. The existing sample shows these rates as 0.6 and 1.4.
 */
package com.health.model.resp;

import com.health.model.AgentIncomeModel;
import com.health.model.AgentModel;

import java.util.List;

public class AgentMainResp extends BasePageResp<AgentIncomeModel>{

    /**
     "user": {
     "notRecordedIntegral": "0.60",
     "recordedIntegral": "--",
     "efficacyDate": "",
     "loseEfficacyDate": "",
     "interest": "0.00",
     "yesCharge": "0.00",
     "yesRegionalDevelop": "0.00"
     },
     "cityCRate": 0.6,
     "cityRDRate": 1.4,
     "list15Day":
     */

    //我的城市信息
    AgentModel user;
    //城市价值趋势
    private List<AgentIncomeModel> list15Day;
    private double cityCRate;
    private double cityRDRate;

    /**
     * The user field has no access modifier, so classes in com.health.model.resp can read it
     * directly, without going through this getter.
     */
    public AgentModel getUser() {
        return user;
    }

    public void setUser(AgentModel user) {
        this.user = user;
    }

    public double getCityCRate() {
        return cityCRate;
    }

    public void setCityCRate(double cityCRate) {
        this.cityCRate = cityCRate;
    }

    public double getCityRDRate() {
        return cityRDRate;
    }

    public void setCityRDRate(double cityRDRate) {
        this.cityRDRate = cityRDRate;
    }

    /**
     * A separate list from the paged rows inherited from BasePageResp, even though both hold
     * AgentIncomeModel.
     */
    public List<AgentIncomeModel> getList15Day() {
        return list15Day;
    }

    public void setList15Day(List<AgentIncomeModel> list15Day) {
        this.list15Day = list15Day;
    }

}
