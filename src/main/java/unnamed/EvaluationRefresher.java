package unnamed;

import cn.zhui.client3440073.view.WeShopEvaluationView;

public final class EvaluationRefresher implements Refreshable {
    private WeShopEvaluationView evalView;

    public EvaluationRefresher(WeShopEvaluationView evalView) {
        this.evalView = evalView;
    }

    @Override
    public final void refresh() {
        WeShopEvaluationView.bindOrderData(this.evalView, WeShopEvaluationView.getOrderData(this.evalView));
    }
}
