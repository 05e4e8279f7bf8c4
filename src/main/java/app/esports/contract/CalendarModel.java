/*
 * Model contract for an esports calendar. It reads a day list by time, limit and status, and reads
 * matches by two long times and a count.
 */
package app.esports.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.esport.EsportsMatchListResp;
import com.vellara.mvp.model.esport.EsportsCalendarResp;

import io.reactivex.Observable;

public interface CalendarModel extends IModel {

    Observable<EsportsCalendarResp> requestCalendar(long currentTime, long limit, int status);

    Observable<EsportsMatchListResp> requestCalendarMatches(long startTime, long beginTime, int num);
}
