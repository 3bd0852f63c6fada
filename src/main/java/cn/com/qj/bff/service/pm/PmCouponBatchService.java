/*
 * Adds no methods; only inherits the logger and htmlIBaseService from OcService.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.service.oc.OcService;

import org.springframework.stereotype.Repository;

@Repository
public class PmCouponBatchService extends OcService {
}
