/*
 * Callbacks for an after-sale request screen, covering the request list, its detail, an order's
 * address, a file upload and a generic outcome, with failures reported as a string.
 */
package com.example.a13001.kuolaopicao.mvpview;

import com.example.a13001.kuolaopicao.modle.AddressOrderId;
import com.example.a13001.kuolaopicao.modle.AfterSale;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.ShouHouDetail;
import com.example.a13001.kuolaopicao.modle.UpFile;

public interface ApplyAfterSaleView extends View{
    void onSuccessGetAfterSaleList(AfterSale result);

    void onSuccess(CommonResult result);

    void onError(String result);

    void onSuccessGetShouHouDetail(ShouHouDetail result);

    void onSuccessGetAddressOrderId(AddressOrderId result);

    void onSuccessUpFile(UpFile result);
}
