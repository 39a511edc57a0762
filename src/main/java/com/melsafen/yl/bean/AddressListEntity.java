package com.melsafen.yl.bean;

import java.util.List;

/**
 * The address list (address/list). Each entry has the members of an address detail.
 */
public class AddressListEntity {
    private List<AddressDetailEntity> list;

    public List<AddressDetailEntity> getList() {
        return list;
    }

    public void setList(List<AddressDetailEntity> list) {
        this.list = list;
    }
}
