package com.obberen.data

import com.elroro.core.Result
import com.elroro.core.providers.CacheProvider
import com.obberen.data.local.CacheDataSourceLoans
import com.obberen.domain.common.models.LoanCreditDetailRequest
import com.obberen.domain.common.models.LoanDetail
import com.obberen.domain.common.models.LoanType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

class RepositoryLoansImplTest {

    private class MapCache : CacheProvider {
        val map = HashMap<String, Any>()
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(tag: String, type: Class<T>): T? = map[tag]?.takeIf { type.isInstance(it) } as T?
        override fun save(tag: String, value: Any) { map[tag] = value }
        override fun remove(tag: String) { map.remove(tag) }
        override fun clearCache() = map.clear()
        override fun clearCacheSession() = map.clear()
    }

    private class Remote(var answer: Result<LoanDetail>) : DataSourceLoans {
        val calls = ArrayList<LoanType?>()
        override suspend fun loadLoanCreditDetail(loanCreditDetailRequest: LoanCreditDetailRequest): Result<LoanDetail> {
            calls.add(LoanType.TypeCredit); return answer
        }
        override suspend fun loadLoanDetail(loanCreditDetailRequest: LoanCreditDetailRequest): Result<LoanDetail> {
            calls.add(LoanType.TypeLoan); return answer
        }
    }

    private fun <T> run(block: suspend () -> T): T {
        var out: kotlin.Result<T>? = null
        block.startCoroutine(Continuation(EmptyCoroutineContext) { out = it })
        return out!!.getOrThrow()
    }

    @Test
    fun aLoadedDetailIsServedFromTheCacheAndAnErrorIsRetried() {
        val cache = MapCache()
        val remote = Remote(Result.Error())
        val repository = RepositoryLoansImpl(remote, CacheDataSourceLoans(cache))
        val loan = LoanCreditDetailRequest(loanNumber = "0009876543", type = LoanType.TypeLoan)

        assertTrue(run { repository.loadLoanDetail(loan) } is Result.Error)
        assertTrue(cache.map.isEmpty())

        val detail = LoanDetail()
        remote.answer = Result.Response(detail)
        assertSame(detail, (run { repository.loadLoanDetail(loan) } as Result.Response).data)
        assertSame(detail, (run { repository.loadLoanDetail(loan) } as Result.Response).data)
        assertEquals(listOf(LoanType.TypeLoan, LoanType.TypeLoan), remote.calls)
        assertTrue(cache.map.containsKey("KEY_LOAN_DETAL_0009876543"))
    }

    @Test
    fun creditsAskForTheCreditDetailAndAnUntypedLoanAsksNothing() {
        val remote = Remote(Result.Response(LoanDetail()))
        val repository = RepositoryLoansImpl(remote, CacheDataSourceLoans(MapCache()))

        run { repository.loadLoanDetail(LoanCreditDetailRequest(loanNumber = "1", type = LoanType.TypeCredit)) }
        assertTrue(run { repository.loadLoanDetail(LoanCreditDetailRequest(loanNumber = "2", type = null)) } is Result.Error)
        assertEquals(listOf(LoanType.TypeCredit), remote.calls)
    }
}
