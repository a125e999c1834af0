/*
 * Converts the owner lists of two house beans into plain OwnerBean name and phone pairs. It always
 * returns a new list, which is empty rather than null when there is nothing to copy.
 */
package com.bradedex.community.utils;

import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.OwnerBean;
import com.bradedex.community.bean.PublicHouseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：去有效的房产的业主返回
 * <pre>
 *     @see {@link OwnerBean}
 *     @see {@link PublicHouseBean}
 *     @see {@link DefaultHouseBean}
 * </pre>
 */
public class BeanUtis {
    List<OwnerBean> ownerBeanList =new ArrayList<>();
    public static List<OwnerBean> getOwnerList(PublicHouseBean.ListBean
                                                       listBean){
        List<OwnerBean> ownerBeanList =new ArrayList<>();
        // Null owners give an empty list; otherwise every owner is copied in order.
        if( listBean.getOwners()!=null){
            for( PublicHouseBean.ListBean.OwnersBean o: listBean.getOwners()) {
                ownerBeanList.add(new OwnerBean(o.getOwnerName(), o.getPhone()));
            }
        }

        return ownerBeanList;
    }



    public static List<OwnerBean> getDefaultOwnerList(DefaultHouseBean listBean){
        List<OwnerBean> ownerBeanList =new ArrayList<>();
        // Stricter than getOwnerList: the list must be non-empty and its first owner must have a
        // name, or no owner at all is copied.
        if(listBean.getOwners()!=null&& !listBean.getOwners().isEmpty()&& listBean.getOwners().get(0).getOwnerName()!=null){
            for( DefaultHouseBean.OwnersBean o: listBean.getOwners()){
                ownerBeanList.add(new OwnerBean(o.getOwnerName(),o.getPhone()));
            }
        }

        return ownerBeanList;
    }
}
